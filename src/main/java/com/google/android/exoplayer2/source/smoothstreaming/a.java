package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import java.io.IOException;
import java.util.List;

import unnamed.Assertions;
import unnamed.ExtractorSpec;
import unnamed.FallbackUtil;
import unnamed.HeaderMap;
import unnamed.HeaderSource;
import unnamed.LoaderMetrics;
import unnamed.SingleSampleTrack;
import unnamed.TrackEncryption;
import unnamed.az;
import unnamed.en2;
import unnamed.fo0;
import unnamed.hi;
import unnamed.i41;
import unnamed.k62;
import unnamed.l41;
import unnamed.sc2;
import unnamed.sl;
import unnamed.tg;
import unnamed.tl;
import unnamed.ul;
import unnamed.vg0;
import unnamed.vs;
import unnamed.wf;
import unnamed.wy;
import unnamed.x71;
import unnamed.y71;

/**
 * Builds load requests for the chunks of one stream element of the manifest, with one extractor
 * per selected track and a chunk offset g that carries over manifest refreshes.
 */
public class a implements com.google.android.exoplayer2.source.smoothstreaming.b {
   public final l41 a;
   public final int b;
   public final tl[] c;
   public final wy d;
   public vg0 e;
   public sc2 f;
   /**
    * Chunks dropped across manifest refreshes. A manifest-local index plus g is the index handed
    * to chunks.
    */
   public int g;
   /**
    * First error met while choosing chunks. Once set, h() produces nothing and b() rethrows it.
    */
   public IOException h;

   public a(
      l41 manifestLoaderErrorThrower,
      sc2 manifest,
      int streamIndex,
      vg0 trackSelection,
      wy dataSource,
      LoaderMetrics manifestRequesMetrics) {
      this.a = manifestLoaderErrorThrower;
      this.f = manifest;
      this.b = streamIndex;
      this.e = trackSelection;
      this.d = dataSource;
      sc2.b streamElement = manifest.f[streamIndex];
      // One extractor per selection position, built from the initial selection only.
      this.c = new tl[trackSelection.length()];

      for (int i = 0; i < this.c.length; i++) {
         int manifestTrackIndex = trackSelection.d(i);
         fo0 format = streamElement.j[manifestTrackIndex];
         // Encryption boxes from manifest.e are attached only to formats whose B is set.
         TrackEncryption[] trackEncryptionBoxes =
            format.B != null
               ? ((sc2.a) Assertions.checkNotNull(manifest.e)).c
               : null;
         // Element type 2 gets a 4-byte NAL unit length field; other types pass 0.
         int nalUnitLengthFieldLength = streamElement.a == 2 ? 4 : 0;
         SingleSampleTrack track =  new SingleSampleTrack(
                 manifestTrackIndex,
                 streamElement.a,
                 streamElement.c,
                 -9223372036854775807L,
                 manifest.g,
                 format,
                 0,
                 trackEncryptionBoxes,
                 nalUnitLengthFieldLength,
                 null,
                 null);
         ExtractorSpec esp = new ExtractorSpec(
           3,
           null,
           track
         );
         this.c[i] = new hi(esp, streamElement.a, format);
      }
   }

   @Override
   public void k(sc2 newManifest) {
      sc2.b currentElement = this.f.f[this.b];
      int currentElementChunkCount = currentElement.k;
      sc2.b newElement = newManifest.f[this.b];
      // If either element has no chunks, the whole current count is treated as passed.
      if (currentElementChunkCount != 0 && newElement.k != 0) {
         int currentElementLastChunkIndex = currentElementChunkCount - 1;
         long currentElementEndTime =
            currentElement.e(currentElementLastChunkIndex)
               + currentElement.c(currentElementLastChunkIndex);
         long newElementStartTime = newElement.e(0);
         // Example: 10 chunks of 2 s from 0 s end at 20 s. A new list starting at 14 s overlaps,
         // so g grows by d(14 s), which is 7 if d picks the chunk holding that time. A new list
         // starting at or after 20 s adds all 10.
         if (currentElementEndTime > newElementStartTime) {
            this.g = this.g + currentElement.d(newElementStartTime);
         } else {
            this.g = this.g + currentElementChunkCount;
         }
      } else {
         this.g += currentElementChunkCount;
      }

      // Must come after the offset update, which reads the old manifest.
      this.f = newManifest;
   }

   @Override
   public void d(vg0 trackSelection) {
      this.e = trackSelection;
   }

   /**
    * A stored chunk error is reported ahead of any manifest loading error.
    */
   @Override
   public void b() {
      if (this.h != null) {
         // sneakyThrow never returns. The throw keyword only satisfies the compiler, while the
         // stored IOException leaves undeclared.
         throw sneakyThrow(this.h);
      } else {
         this.a.b();
      }
   }

   @Override
   public long c(long positionUs, k62 seekParameters) {
      sc2.b streamElement = this.f.f[this.b];
      int chunkIndex = streamElement.d(positionUs);
      long chunkStartUs = streamElement.e(chunkIndex);
      long nextSyncUs = chunkStartUs;
      if (chunkStartUs < positionUs && chunkIndex < streamElement.k - 1) {
         int nextChunkIndex = chunkIndex + 1;
         nextSyncUs = streamElement.e(nextChunkIndex);
      }

      return seekParameters.a(positionUs, chunkStartUs, nextSyncUs);
   }

   /**
    * Past the last chunk, out.b is set from the manifest's d flag and out.a is left untouched.
    */
   @Override
   public final void h(
      long positionUs, long loadPositionUs, List queue, ul out) {
      if (this.h == null) {
         sc2.b streamElement = this.f.f[this.b];
         if (streamElement.k == 0) {
            out.b = !this.f.d;
         } else {
            int chunkIndex;
            if (queue.isEmpty()) {
               chunkIndex = streamElement.d(loadPositionUs);
            } else {
               // The last queued chunk's g() is a stable index. Subtracting the offset g gives the
               // index in the current manifest, e.g. 12 − 7 = 5.
               chunkIndex = (int) (((x71) queue.get(queue.size() - 1)).g() - (long) this.g);
               // A negative index lies before the first chunk of the current manifest. A tg error
               // is stored and no chunk is produced, and later calls do nothing until b() throws
               // it.
               if (chunkIndex < 0) {
                  this.h = new tg();
                  return;
               }
            }

            if (chunkIndex >= streamElement.k) {
               out.b = !this.f.d;
            } else {
               long bufferedDurationUs = loadPositionUs - positionUs;
               long timeToLiveEdgeUs = this.m(positionUs);
               int trackGroupSize = this.e.length();
               y71[] chunkIterators = new y71[trackGroupSize];

               for (int i = 0; i < trackGroupSize; i++) {
                  int trackIndex = this.e.d(i);
                  chunkIterators[i] = new com.google.android.exoplayer2.source.smoothstreaming.a.b(streamElement, trackIndex, chunkIndex);
               }

               this.e.k(positionUs, bufferedDurationUs, timeToLiveEdgeUs, queue, chunkIterators);
               long chunkStartTimeUs = streamElement.e(chunkIndex);
               long chunkEndTimeUs =
                  chunkStartTimeUs + streamElement.c(chunkIndex);
               long chunkLoadPositionUs = loadPositionUs;
               // With chunks already queued, Long.MIN_VALUE + 1 replaces loadPositionUs as the
               // clipped end.
               if (!queue.isEmpty()) {
                  chunkLoadPositionUs = -9223372036854775807L;
               }

               // The chunk carries the offset index, so the queue branch above can convert it back
               // after later refreshes.
               int chunkIndex2 = chunkIndex + this.g;
               // The same selection position picks both the extractor and the manifest track, so c
               // must stay indexed like the selection.
               int trackSelectionIndex = this.e.l();
               tl extractor = this.c[trackSelectionIndex];
               int manifestTrackIndex =
                  this.e.d(trackSelectionIndex);
               Uri uri = streamElement.a(manifestTrackIndex, chunkIndex);
               out.a = l(
                  this.e.r(),
                  this.d,
                  uri,
                  chunkIndex2,
                  chunkStartTimeUs,
                  chunkEndTimeUs,
                  chunkLoadPositionUs,
                  this.e.s(),
                  this.e.v(),
                  extractor,
                   null
               );
            }
         }
      }
   }

   @Override
   public void e(sl chunk) {
   }

   @Override
   public boolean f(sl chunk,
                    boolean cancelable,
                    i41.c loadErrorInfo,
                    i41 loadErrorHandlingPolicy) {
      i41.b fallbackSelection =
                 loadErrorHandlingPolicy.b(
                      FallbackUtil.createFallbackOptions(this.e), loadErrorInfo);
      // Only a cancelable chunk with fallback type 2 changes anything: its format's selection
      // index is passed to t with fallbackSelection.b.
      if (cancelable && fallbackSelection != null && fallbackSelection.a == 2) {
        vg0 trackSelection = this.e;
        fo0 format = chunk.d;
        int index = trackSelection.b(format);
        return trackSelection.t(index, fallbackSelection.b);
      } else {
         return false;
      }
   }

   @Override
   public boolean g(long playbackPositionUs, sl loadingChunk, List queue) {
      return this.h != null ? false : this.e
         .m(playbackPositionUs, loadingChunk, queue);
   }

   @Override
   public int j(long playbackPositionUs, List queue) {
      // The whole queue is kept while an error is stored or when fewer than two tracks are
      // selected.
      return this.h == null && this.e.length() >= 2
         ? this.e.p(playbackPositionUs, queue)
         : queue.size();
   }

   @Override
   public void a() {
      for (tl chunkExtractor : this.c) {
         chunkExtractor.a();
      }
   }

   public final long m(long positionUs) {
      // Time from positionUs to the end of the last chunk. Returns Long.MIN_VALUE + 1 when the
      // manifest's d flag is false.
      return !this.f.d
         ? -9223372036854775807L
         : this.f.f[this.b].e(this.f.f[this.b].k - 1)
            + this.f.f[this.b].c(this.f.f[this.b].k - 1)
            - positionUs;
   }

   public static x71 l(fo0 format,
                       wy dataSource,
                       Uri uri,
                       int chunkIndex,
                       long chunkStartTimeUs,
                       long chunkEndTimeUs,
                       long clippedEndTimeUs,
                       int trackSelectionReason,
                       Object trackSelectionData,
                       tl chunkExtractor,
                       HeaderSource headerSource) {
      // A null header source sends an empty header map.
      HeaderMap requestHeaders = headerSource == null ? HeaderMap.empty() : headerSource.getHeaders();
      az dataSpec = new az.b().i(uri).e(requestHeaders).a();
      return new vs(
         dataSource,
         dataSpec,
         format,
         trackSelectionReason,
         trackSelectionData,
         chunkStartTimeUs,
         chunkEndTimeUs,
         clippedEndTimeUs,
         -9223372036854775807L,
         chunkIndex,
         1,
         chunkStartTimeUs,
         chunkExtractor);
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so the original throwable propagates with its own type.
      throw (T) thrown;
   }

   /**
    * Walks chunk indices of one element from the given chunk up to k − 1. b() is start plus
    * duration, e.g. a chunk at 4 s lasting 2 s ends at 6 s.
    */
   public static final class b extends wf {
      public final sc2.b e;
      public final int f;

      public b(sc2.b streamElement, int trackIndex, int chunkIndex) {
         super(chunkIndex, streamElement.k - 1);
         this.e = streamElement;
         this.f = trackIndex;
      }

      @Override
      public long a() {
         this.c();
         return this.e.e((int) this.d());
      }

      @Override
      public long b() {
         return this.a() + this.e.c((int) this.d());
      }
   }

   /**
    * Each chunk source gets its own data source. The transfer listener is attached only when one
    * is given.
    */
   public static final class DefaultFactory implements com.google.android.exoplayer2.source.smoothstreaming.b.a {
      public final wy.a a;

      public DefaultFactory(wy.a dataSourceFactory) {
         this.a = dataSourceFactory;
      }

      @Override
      public com.google.android.exoplayer2.source.smoothstreaming.b a(l41 manifestLoaderErrorThrower, sc2 manifest, int elementIndex, vg0 trackSelection, en2 transferListener, LoaderMetrics manifestRequesMetrics) {
         wy dataSource = this.a.a();
         if (transferListener != null) {
            dataSource.h(transferListener);
         }

         return new com.google.android.exoplayer2.source.smoothstreaming.a(manifestLoaderErrorThrower, manifest, elementIndex, trackSelection, dataSource, manifestRequesMetrics);
      }
   }
}
