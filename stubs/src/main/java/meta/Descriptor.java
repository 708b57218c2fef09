// Stand-in for a library's binder-style interface descriptor (the name a dispatcher is known by),
// reached only by ShowResultTask's default kind: it holds that name.
package meta;

public final class Descriptor {
    public final String name;

    public Descriptor(String name) {
        this.name = name;
    }
}
