package unnamed;

/**
 * Base of the app's models. T is the concrete subclass.
 */
public abstract class BaseModel<T extends BaseModel> {
}
