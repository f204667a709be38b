package unnamed;

/**
 * Settings that LoaderRegistry hands to every loader it makes; callers set no values on it yet.
 */
public class LoaderSettings {
}
