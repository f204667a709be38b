/*
 * Keeps one ImageLoader per name, all built from the Context and LoaderSettings given to the
 * constructor. getLoader creates a loader on the first request for a name and returns that same
 * instance afterwards.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LoaderRegistry {
    public final Map<String, ImageLoader> loaders = new HashMap<>();
    public final Context        context;
    public final LoaderSettings settings;

    public LoaderRegistry(Context context, LoaderSettings settings){
        this.context = context;
        this.settings = settings;
    }

    /**
     * Always returns a new loader and stores nothing; only getLoader caches.
     */
    public ImageLoader createLoader(String name) {
        return new ImageLoader(context, settings, name);
    }

    public synchronized ImageLoader getLoader(String name){
        if(!loaders.containsKey(name)){
            loaders.put(name, createLoader(name));
        }
        return loaders.get(name);
    }
}
