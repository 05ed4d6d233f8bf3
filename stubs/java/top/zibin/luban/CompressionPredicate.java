package top.zibin.luban;

/**
 * Stand-in for CompressionPredicate of Luban (top.zibin.luban), which no registry serves: true
 * keeps a path for compression.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
