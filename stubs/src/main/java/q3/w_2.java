// Stand-in for Glide's Resource (Glide is not on the class path): the type of a decoded, encoded or
// transformed resource; the image/cache contracts call none of its members.
package q3;

public interface w_2<Z> {
}
