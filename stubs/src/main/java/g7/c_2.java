// Stand-in for play-services-base's internal ConnectionCallbacks (not on the class path): the type
// that Api.ClientBuilder.buildClient receives; nothing here calls it.
package g7;

public interface c_2 {
}
