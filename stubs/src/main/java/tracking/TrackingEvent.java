// Stand-in for an SDK's tracking event that DispatchTask kind 9 delivers; no caller reads a member.
package tracking;

public final class TrackingEvent {
}
