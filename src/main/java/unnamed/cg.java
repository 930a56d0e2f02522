package unnamed;

/**
 * Single-method interface: extend receives a ce builder and returns a ce.
 */
public interface cg {
  public ce extend(ce builder);
}
