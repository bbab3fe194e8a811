/*
 * Immutable description of one ad group: its time, its ad count, and per-ad state, URI and
 * duration arrays, plus a content resume offset and a server-side flag. withAdCount produces a
 * resized copy instead of changing this object, and nextAdIndexAfter walks the state array to find
 * the next ad whose state is 0 or 1. equals and hashCode use only adCount and the three arrays.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {
   public static final String FIELD_AD_GROUP_TIME_US;
   public static final String FIELD_AD_COUNT;
   public static final String FIELD_AD_STATES;
   public static final String FIELD_AD_URIS;
   public static final String FIELD_AD_DURATIONS_US;
   public static final String FIELD_CONTENT_RESUME_OFFSET_US;
   public static final String FIELD_SERVER_SIDE_INSERTED;
   public static final String FIELD_AD_ID;
   public static final BundleCreator BUNDLER;
   public final long adGroupTimeUs;
   public final int adCount;
   public final int[] states;
   public final Uri[] uris;
   public final long[] durationsUs;
   public final long contentResumeOffsetUs;
   public final boolean serverSideInserted;

   static {
      // Base-36 rendering of 0 to 7 gives the single-character keys 0 through 7.
      FIELD_AD_GROUP_TIME_US = Integer.toString(0, 36);
      FIELD_AD_COUNT = Integer.toString(1, 36);
      FIELD_AD_STATES = Integer.toString(2, 36);
      FIELD_AD_URIS = Integer.toString(3, 36);
      FIELD_AD_DURATIONS_US = Integer.toString(4, 36);
      FIELD_CONTENT_RESUME_OFFSET_US = Integer.toString(5, 36);
      FIELD_SERVER_SIDE_INSERTED = Integer.toString(6, 36);
      FIELD_AD_ID = Integer.toString(7, 36);
      BUNDLER = BundleHelper.INSTANCE;
   }

   public AdPlaybackState(long adGroupTimeUs) {
      // Uses a count of -1 and empty arrays, so adGroupTimeUs is the only value the caller
      // supplies.
      this(adGroupTimeUs, -1, -1, new int[0], new Uri[0], new long[0], 0L, false);
   }

   public AdPlaybackState(long adGroupTimeUs, int adCount, int originalCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs, boolean serverSideInserted) {
      // The states and uris arrays must be the same length, and all arrays are stored by
      // reference, not copied.
      Assertions.checkArgument(states.length == uris.length);
      this.adGroupTimeUs = adGroupTimeUs;
      this.adCount = adCount;
      this.states = states;
      this.uris = uris;
      this.durationsUs = durationsUs;
      this.contentResumeOffsetUs = contentResumeOffsetUs;
      this.serverSideInserted = serverSideInserted;
   }

   /**
    * Returns the first index after index whose state is 0 or 1, or states.length when there is
    * none. Example: states {2, 0, 3} with index -1 returns 1, and with index 1 returns 3; passing
    * -1 starts the scan at 0.
    */
   public final int nextAdIndexAfter(int index) {
      ++index;

      while(index < this.states.length) {
         if (this.states[index] != 0 && this.states[index] != 1) {
            ++index;
         } else {
            return index;
         }
      }

      return index;
   }

   public final AdPlaybackState withAdCount(int adCount) {
      int[] states = this.states;
      int statesLength = states.length;
      // The states and durations arrays only grow and keep their length when adCount is smaller,
      // while uris is cut or padded to exactly adCount. Example: two ads grown to 4 give states
      // {s0, s1, 0, 0}, uris {u0, u1, null, null} and two new durations set to
      // -9223372036854775807.
      int newStatesLength = Math.max(adCount, statesLength);
      int[] newStates = Arrays.copyOf(states, newStatesLength);
      Arrays.fill(newStates, statesLength, newStatesLength, 0);
      long[] durationsUs = this.durationsUs;
      int durationsLength = durationsUs.length;
      int newDurationsLength = Math.max(adCount, durationsLength);
      long[] newDurationsUs = Arrays.copyOf(durationsUs, newDurationsLength);
      Arrays.fill(newDurationsUs, durationsLength, newDurationsLength, -9223372036854775807L);
      // uris keeps the same length as states only when adCount is at least the current states
      // length, which the constructor checks.
      Uri[] newUris = Arrays.copyOf(this.uris, adCount);
      return new AdPlaybackState(this.adGroupTimeUs, adCount, -1, newStates, newUris, newDurationsUs, this.contentResumeOffsetUs, this.serverSideInserted);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && AdPlaybackState.class == o.getClass()) {
         AdPlaybackState other = (AdPlaybackState)o;
         // adGroupTimeUs, contentResumeOffsetUs and serverSideInserted are not compared, so groups
         // that differ only in those fields are equal.
         if (this.adCount == other.adCount && Arrays.equals(this.uris, other.uris) && Arrays.equals(this.states, other.states) && Arrays.equals(this.durationsUs, other.durationsUs)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes the same four fields that equals compares, so equal instances hash alike.
      return ((((this.adCount * 31 - 1) * 961 + Arrays.hashCode(this.uris)) * 31 + Arrays.hashCode(this.states)) * 31 + Arrays.hashCode(this.durationsUs)) * 961;
   }
}
