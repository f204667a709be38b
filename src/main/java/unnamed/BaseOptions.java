/*
 * Abstract base for option types that adds no members of its own and passes its self-referencing
 * type parameter on to the base model.
 */
package unnamed;

public abstract class BaseOptions<T extends BaseOptions> extends BaseModel<T> {

}
