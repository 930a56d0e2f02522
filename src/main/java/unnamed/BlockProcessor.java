package unnamed;

/**
 * One round of work over a block, done on the state its implementation holds.
 */
interface BlockProcessor {
    void apply(byte[] in, byte[] out);
}
