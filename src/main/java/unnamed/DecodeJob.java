/*
 * Holds one decode request's values unchanged: every field is final and set only in the
 * constructor.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.util.Map;

/**
 * The eight values of one decode, in the order DecodeJobFactory passes them.
 */
public class DecodeJob {
    public final Object model;
    public final Key requestKey;
    public final int requestWidth;
    public final int requestHeight;
    /**
     * Maps a resource class to the transformation that is applied to it.
     */
    public final Map<Class<?>, Transformation<?>> transformations;
    public final Class<?> transcodeClass;
    public final Class<?> outClass;
    public final Options options;

    /**
     * The two sizes are both int, so swapping width and height at a call site still compiles and
     * goes unnoticed.
     */
    public DecodeJob(Object model, Key requestKey, int requestWidth, int requestHeight,
            Map<Class<?>, Transformation<?>> transformations, Class<?> transcodeClass,
            Class<?> outClass, Options options) {
        this.model = model;
        this.requestKey = requestKey;
        this.requestWidth = requestWidth;
        this.requestHeight = requestHeight;
        this.transformations = transformations;
        this.transcodeClass = transcodeClass;
        this.outClass = outClass;
        this.options = options;
    }
}
