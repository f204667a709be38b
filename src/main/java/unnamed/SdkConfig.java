package unnamed;

/**
 * The settings an SdkAdapter is given; callers set none yet.
 */
public class SdkConfig {
}
