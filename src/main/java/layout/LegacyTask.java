/*
 * Deprecated base for a unit of work whose subclasses supply execute().
 */
package layout;

@Deprecated
public abstract class LegacyTask {
    public abstract void execute();
}
