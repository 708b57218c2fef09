// Stand-in for Glide's EncodeStrategy (Glide is not on the class path): what a ResourceEncoder
// writes to the disk cache.
package image.cache;

public enum c_2 {
    SOURCE,
    TRANSFORMED,
    NONE
}
