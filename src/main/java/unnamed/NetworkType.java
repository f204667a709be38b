package unnamed;

/**
 * The ad networks the app initialises at start; every provider receives each of them and sets
 * up only its own.
 */
public enum NetworkType {
    AppLovin,
    AdMob,
    Facebook
}
