/*
 * Appends the current time to a list of reward timestamps kept as JSON in shared preferences under
 * key_user_rewarded_ad_num. Each call reads and parses the stored object with Gson, adds one entry
 * and writes the whole object back.
 */
package ads.integration;

import com.google.gson.Gson;

import java.util.ArrayList;

import core.AppExecutors;

public final class RewardedAdHelper {
  public static void recordRewardedAd() {
    final var userRewardedAdNum =
        new Gson().fromJson(
            AppExecutors.getPreferences().getString("key_user_rewarded_ad_num", null),
            UserAwardInfo.class
        );
    UserAwardInfo fromJson = userRewardedAdNum;
    // Gson returns null for a null string, so the first call starts from an empty record and
    // stores {"awardTimes":[t]}.
    if (fromJson == null) {
      fromJson = new UserAwardInfo(null);
    }
    // A stored object without the awardTimes field also parses with a null list, which is replaced
    // here before appending.
    if (fromJson.awardTimes == null) {
      fromJson.awardTimes = new ArrayList<>();
    }
    final ArrayList<Long> awardTimes = fromJson.awardTimes;
    if (awardTimes != null) {
      awardTimes.add(System.currentTimeMillis());
    }
    // apply persists the new JSON in the background without blocking the caller.
    AppExecutors.getPreferences()
        .edit()
        .putString("key_user_rewarded_ad_num", new Gson().toJson(fromJson))
        .apply();
  }

  /**
   * Gson model for the stored record; equality and hash depend only on the awardTimes list.
   */
  public static final class UserAwardInfo {
    @com.google.gson.annotations.SerializedName("awardTimes")
    public ArrayList<Long> awardTimes;

    public UserAwardInfo() {
      this(null);
    }

    /**
     * The Object parameter is ignored; both constructors leave awardTimes null.
     */
    public UserAwardInfo(final Object o) {
      awardTimes = null;
    }

    @Override
    public final boolean equals(final Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof UserAwardInfo)) {
        return false;
      }
      final UserAwardInfo userAwardInfo = (UserAwardInfo) other;
      return kotlin.jvm.internal.Intrinsics.areEqual(awardTimes, userAwardInfo.awardTimes);
    }

    @Override
    public final int hashCode() {
      return awardTimes == null ? 0 : awardTimes.hashCode();
    }

    @Override
    public final String toString() {
      return "UserAwardInfo(awardTimes=" + awardTimes + ')';
    }
  }
}
