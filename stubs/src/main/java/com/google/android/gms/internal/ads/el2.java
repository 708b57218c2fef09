// Stand-in for the ads SDK's shaded media player (ExoPlayerImpl as DispatchTask kind 8 sees it): holds the pending
// counts and flags, the current playback info O, the masking window P/Q, the playlist holders n and a scratch period
// m. C() (updatePlaybackInfo) takes the new playback info and keeps what it was told.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class el2 {
    public int x;
    public int y;
    public boolean z;
    public int A;
    public gm2 O;
    public int P;
    public long Q;
    public final List<dl2> n = new ArrayList<>();
    public final zj0.Period m = new zj0.Period();

    public int timelineChangeReason;
    public int playWhenReadyChangeReason;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public long discontinuityPositionUs;

    public el2(gm2 playbackInfo) {
        this.O = playbackInfo;
    }

    /**
     * Unlike ExoPlayer's updatePlaybackInfo, which compares old and new info and notifies
     * listeners, this only stores the arguments and ignores oldMaskingItemIndex.
     */
    public void C(gm2 playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int oldMaskingItemIndex) {
        this.O = playbackInfo;
        this.timelineChangeReason = timelineChangeReason;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.positionDiscontinuity = positionDiscontinuity;
        this.discontinuityReason = discontinuityReason;
        this.discontinuityPositionUs = discontinuityPositionUs;
    }
}
