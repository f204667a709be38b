package unnamed;

/**
 * An entry of a list the app shows.
 */
public class ListItem {
    public String title;
}
