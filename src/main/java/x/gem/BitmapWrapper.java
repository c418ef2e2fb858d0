/*
 * An empty class with no fields or methods.
 */
package x.gem;

public class BitmapWrapper{
}
