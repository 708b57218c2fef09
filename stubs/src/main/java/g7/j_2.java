// Stand-in for play-services-base's internal OnConnectionFailedListener (not on the class path): the
// type that Api.ClientBuilder.buildClient receives; nothing here calls it.
package g7;

public interface j_2 {
}
