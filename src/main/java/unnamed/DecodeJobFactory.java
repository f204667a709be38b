/*
 * Creates a DecodeJob from the request's model, cache key, target size, per-class transformations,
 * resource classes and Glide options, passing each value straight to the constructor.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

public class DecodeJobFactory {
    public DecodeJob build(Object model, Key requestKey, int requestWidth, int requestHeight, Map<Class<?>, Transformation<?>> transformations, Class<?> transcodeClass, Class<?> outClass, Options options) {
        return new DecodeJob(model,requestKey,requestWidth, requestHeight, transformations,transcodeClass,outClass,options);
    }
}
