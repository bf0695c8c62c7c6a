/*
 * Single-method interface mapping one int to another, so it can be the target of a lambda.
 */
package app.oblanex;

public interface IntTransform {
  public int transform(int input);
}
