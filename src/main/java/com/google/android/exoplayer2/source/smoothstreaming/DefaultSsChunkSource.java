/*
 * Turns one stream element of a SmoothStreaming manifest into chunk load requests for the tracks
 * picked by an ExoTrackSelection. The constructor builds one BundledChunkExtractor per selection
 * position. h() then finds the next chunk index, either from the load position or from the last
 * queued chunk, lets the selection choose a track, and builds a ContainerMediaChunk through l().
 * Chunks carry a stable index: the manifest-local index plus currentManifestChunkOffset, which
 * updateManifest() grows on each refresh so queued chunks keep matching the new list. A
 * BehindLiveWindowException stored in fatalError by h() is shared state: while it is set, h()
 * produces nothing, g() returns false, j() returns queue.size(), and b() rethrows it.
 */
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
import unnamed.DataSpec;
import unnamed.TransferListener;
import unnamed.Format;
import unnamed.BundledChunkExtractor;
import unnamed.LoadErrorHandlingPolicy;
import unnamed.SeekParameters;
import unnamed.LoaderErrorThrower;
import unnamed.SsManifest;
import unnamed.SsManifest.StreamElement;
import unnamed.Chunk;
import unnamed.BehindLiveWindowException;
import unnamed.ChunkExtractor;
import unnamed.ChunkHolder;
import unnamed.ExoTrackSelection;
import unnamed.ContainerMediaChunk;
import unnamed.BaseMediaChunkIterator;
import unnamed.DataSource;
import unnamed.MediaChunk;
import unnamed.MediaChunkIterator;

/**
 * Builds load requests for the chunks of one stream element of the manifest, with one extractor
 * per selected track and a chunk offset that carries over manifest refreshes.
 */
public class DefaultSsChunkSource implements SsChunkSource {
   public final LoaderErrorThrower manifestLoaderErrorThrower;
   public final int streamElementIndex;
   /**
    * Sized and filled once, in the constructor, with one entry per selection position;
    * updateTrackSelection() replaces only the selection, not this array.
    */
   public final ChunkExtractor[] chunkExtractors;
   public final DataSource dataSource;
   public ExoTrackSelection trackSelection;
   public SsManifest manifest;
   /**
    * Chunks dropped across manifest refreshes. A manifest-local index plus this offset is the index handed
    * to chunks.
    */
   public int currentManifestChunkOffset;
   /**
    * Set only in h(), when the queue's next index falls before the current manifest; it is never
    * cleared here.
    */
   public IOException fatalError;

   public DefaultSsChunkSource(
      LoaderErrorThrower manifestLoaderErrorThrower,
      SsManifest manifest,
      int streamIndex,
      ExoTrackSelection trackSelection,
      DataSource dataSource,
      LoaderMetrics manifestRequesMetrics) {
      this.manifestLoaderErrorThrower = manifestLoaderErrorThrower;
      this.manifest = manifest;
      this.streamElementIndex = streamIndex;
      this.trackSelection = trackSelection;
      this.dataSource = dataSource;
      // streamIndex must be a valid index into manifest.streamElements, or this line throws
      // ArrayIndexOutOfBoundsException.
      StreamElement streamElement = manifest.streamElements[streamIndex];
      this.chunkExtractors = new ChunkExtractor[trackSelection.length()];

      for (int i = 0; i < this.chunkExtractors.length; i++) {
         int manifestTrackIndex = trackSelection.d(i);
         // The format is looked up by the manifest track index that d(i) returns, not by the
         // selection position i. For a format with DRM data, checkNotNull below throws if the
         // manifest has no protection element.
         Format format = streamElement.j[manifestTrackIndex];
         // The protection element's encryption boxes are attached only to formats with DRM data.
         TrackEncryption[] trackEncryptionBoxes =
            format.drmInitData != null
               ? Assertions.checkNotNull(manifest.protectionElement).trackEncryptionBoxes
               : null;
         int nalUnitLengthFieldLength = streamElement.a == 2 ? 4 : 0;
         SingleSampleTrack track =  new SingleSampleTrack(
                 manifestTrackIndex,
                 streamElement.a,
                 streamElement.c,
                 -9223372036854775807L,
                 manifest.durationUs,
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
         // Entry i serves the track at selection position i, which is the pairing h() relies on.
         this.chunkExtractors[i] = new BundledChunkExtractor(esp, streamElement.a, format);
      }
   }

   @Override
   public void updateManifest(SsManifest newManifest) {
      // The offset is measured against the outgoing manifest, so this must run before
      // this.manifest is replaced at the end.
      StreamElement currentElement = this.manifest.streamElements[this.streamElementIndex];
      int currentElementChunkCount = currentElement.k;
      StreamElement newElement = newManifest.streamElements[this.streamElementIndex];
      if (currentElementChunkCount != 0 && newElement.k != 0) {
         int currentElementLastChunkIndex = currentElementChunkCount - 1;
         long currentElementEndTime =
            currentElement.e(currentElementLastChunkIndex)
               + currentElement.c(currentElementLastChunkIndex);
         long newElementStartTime = newElement.e(0);
         // Example: 10 chunks of 2 s from 0 s end at 20 s. A new list starting at 14 s overlaps,
         // so the offset grows by d(14 s), which is 7 if d picks the chunk holding that time. A new list
         // starting at or after 20 s adds all 10.
         if (currentElementEndTime > newElementStartTime) {
            this.currentManifestChunkOffset = this.currentManifestChunkOffset + currentElement.d(newElementStartTime);
         } else {
            this.currentManifestChunkOffset = this.currentManifestChunkOffset + currentElementChunkCount;
         }
      } else {
         // When either list has k of 0, the whole old k is added; an old list with no entries
         // leaves the offset unchanged.
         this.currentManifestChunkOffset += currentElementChunkCount;
      }

      this.manifest = newManifest;
   }

   @Override
   public void updateTrackSelection(ExoTrackSelection trackSelection) {
      this.trackSelection = trackSelection;
   }

   @Override
   public void b() {
      if (this.fatalError != null) {
         // sneakyThrow lets the checked IOException leave b(), which declares none. The throw
         // keyword is only for the compiler, since sneakyThrow never returns normally.
         throw sneakyThrow(this.fatalError);
      } else {
         this.manifestLoaderErrorThrower.b();
      }
   }

   @Override
   public long c(long positionUs, SeekParameters seekParameters) {
      StreamElement streamElement = this.manifest.streamElements[this.streamElementIndex];
      // If d(3 s) gives chunk 1, which starts at 2 s, and a chunk 2 starting at 4 s exists,
      // seekParameters chooses between 2 s and 4 s. A position exactly on a chunk start, or inside
      // the last chunk, passes the same time twice.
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
    * Past the last chunk, out.b is set from the manifest's isLive flag and out.a is left untouched.
    */
   @Override
   public final void h(
      long positionUs, long loadPositionUs, List queue, ChunkHolder out) {
      if (this.fatalError == null) {
         StreamElement streamElement = this.manifest.streamElements[this.streamElementIndex];
         // With k at 0 there is nothing to load, so out.a stays untouched and only out.b is set.
         if (streamElement.k == 0) {
            out.b = !this.manifest.isLive;
         } else {
            int chunkIndex;
            if (queue.isEmpty()) {
               // With an empty queue the index comes from loadPositionUs. Otherwise it comes from
               // the queue, so a refreshed manifest cannot make loading jump back or skip.
               chunkIndex = streamElement.d(loadPositionUs);
            } else {
               // The last queued chunk's getNextChunkIndex() is a stable index. Subtracting the offset gives the
               // index in the current manifest, e.g. 12 − 7 = 5.
               chunkIndex = (int) (((MediaChunk) queue.get(queue.size() - 1)).getNextChunkIndex() - this.currentManifestChunkOffset);
               // A negative index lies before the first chunk of the current manifest. An error
               // is stored and no chunk is produced, and later calls do nothing until b() throws
               // it.
               if (chunkIndex < 0) {
                  this.fatalError = new BehindLiveWindowException();
                  return;
               }
            }

            if (chunkIndex >= streamElement.k) {
               out.b = !this.manifest.isLive;
            } else {
               // Both this and m(positionUs) are relative to the playback position. m is reached
               // only after k has been checked to be non-zero.
               long bufferedDurationUs = loadPositionUs - positionUs;
               long timeToLiveEdgeUs = this.m(positionUs);
               int trackGroupSize = this.trackSelection.length();
               MediaChunkIterator[] chunkIterators = new MediaChunkIterator[trackGroupSize];

               // Each iterator runs from chunkIndex to the last chunk for one selected track,
               // indexed by selection position like chunkExtractors.
               for (int i = 0; i < trackGroupSize; i++) {
                  int trackIndex = this.trackSelection.d(i);
                  chunkIterators[i] = new StreamElementIterator(streamElement, trackIndex, chunkIndex);
               }

               this.trackSelection.k(positionUs, bufferedDurationUs, timeToLiveEdgeUs, queue, chunkIterators);
               long chunkStartTimeUs = streamElement.e(chunkIndex);
               long chunkEndTimeUs =
                  chunkStartTimeUs + streamElement.c(chunkIndex);
               long chunkLoadPositionUs = loadPositionUs;
               // Only a chunk started on an empty queue passes loadPositionUs as l()'s
               // clippedEndTimeUs argument; otherwise the Long.MIN_VALUE + 1 value is passed.
               if (!queue.isEmpty()) {
                  chunkLoadPositionUs = -9223372036854775807L;
               }

               // This converts back to a stable index, the inverse of the subtraction above: local
               // 5 with offset 7 gives 12.
               int chunkIndex2 = chunkIndex + this.currentManifestChunkOffset;
               // The same selection position picks both the extractor and the manifest track, so
               // chunkExtractors must stay indexed like the selection.
               int trackSelectionIndex = this.trackSelection.l();
               ChunkExtractor extractor = this.chunkExtractors[trackSelectionIndex];
               int manifestTrackIndex =
                  this.trackSelection.d(trackSelectionIndex);
               // The URI uses the manifest-local index, while the chunk itself gets the offset
               // index chunkIndex2.
               Uri uri = streamElement.a(manifestTrackIndex, chunkIndex);
               out.a = l(
                  this.trackSelection.r(),
                  this.dataSource,
                  uri,
                  chunkIndex2,
                  chunkStartTimeUs,
                  chunkEndTimeUs,
                  chunkLoadPositionUs,
                  this.trackSelection.s(),
                  this.trackSelection.v(),
                  extractor,
                   null
               );
            }
         }
      }
   }

   @Override
   public void e(Chunk chunk) {
   }

   @Override
   public boolean f(Chunk chunk,
                    boolean cancelable,
                    LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo,
                    LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
      LoadErrorHandlingPolicy.FallbackSelection fallbackSelection =
                 loadErrorHandlingPolicy.b(
                      FallbackUtil.createFallbackOptions(this.trackSelection), loadErrorInfo);
      // A fallback is tried only for a cancelable load whose policy result exists and has a equal
      // to 2. In that case the failed chunk's format is located in the selection with b(format),
      // and t()'s result is returned as is.
      if (cancelable && fallbackSelection != null && fallbackSelection.a == 2) {
        ExoTrackSelection trackSelection = this.trackSelection;
        Format format = chunk.format;
        int index = trackSelection.b(format);
        return trackSelection.t(index, fallbackSelection.b);
      } else {
         return false;
      }
   }

   @Override
   public boolean g(long playbackPositionUs, Chunk loadingChunk, List queue) {
      // A stored error turns this into false without asking the selection.
      return this.fatalError != null ? false : this.trackSelection
         .m(playbackPositionUs, loadingChunk, queue);
   }

   @Override
   public int j(long playbackPositionUs, List queue) {
      // With fewer than two selected tracks, or a stored error, the selection is not asked and the
      // full queue size is returned.
      return this.fatalError == null && this.trackSelection.length() >= 2
         ? this.trackSelection.p(playbackPositionUs, queue)
         : queue.size();
   }

   @Override
   public void a() {
      // Every extractor built in the constructor gets a(), whichever tracks are currently
      // selected.
      for (ChunkExtractor chunkExtractor : this.chunkExtractors) {
         chunkExtractor.a();
      }
   }

   /**
    * Example: if the last chunk starts at 18 s and lasts 2 s, a position of 15 s gives 5 s.
    */
   public final long m(long positionUs) {
      // Time from positionUs to the end of the last chunk. Returns Long.MIN_VALUE + 1 when the
      // manifest's isLive flag is false.
      return !this.manifest.isLive
         ? -9223372036854775807L
         : this.manifest.streamElements[this.streamElementIndex].e(this.manifest.streamElements[this.streamElementIndex].k - 1)
            + this.manifest.streamElements[this.streamElementIndex].c(this.manifest.streamElements[this.streamElementIndex].k - 1)
            - positionUs;
   }

   public static MediaChunk l(Format format,
                       DataSource dataSource,
                       Uri uri,
                       int chunkIndex,
                       long chunkStartTimeUs,
                       long chunkEndTimeUs,
                       long clippedEndTimeUs,
                       int trackSelectionReason,
                       Object trackSelectionData,
                       ChunkExtractor chunkExtractor,
                       HeaderSource headerSource) {
      // A null headerSource yields empty headers instead of a call on null.
      HeaderMap requestHeaders = headerSource == null ? HeaderMap.empty() : headerSource.getHeaders();
      DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(requestHeaders).build();
      // chunkStartTimeUs fills two argument slots. chunkIndex here is the offset-adjusted index
      // from h(), which later comes back through getNextChunkIndex().
      return new ContainerMediaChunk(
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
      throw (T) thrown;
   }

   public static final class StreamElementIterator extends BaseMediaChunkIterator {
      public final StreamElement streamElement;
      public final int trackIndex;

      public StreamElementIterator(StreamElement streamElement, int trackIndex, int chunkIndex) {
         // The iterator's range ends at k - 1, so it never yields an index past the element's last
         // entry.
         super(chunkIndex, streamElement.k - 1);
         this.streamElement = streamElement;
         this.trackIndex = trackIndex;
      }

      @Override
      public long a() {
         // a() calls c() before reading the current index, and b() builds on a(), so both pass
         // through that call.
         this.c();
         return this.streamElement.e((int) this.d());
      }

      @Override
      public long b() {
         // The end time is the start from a() plus streamElement.c at the same index, which
         // matches how h() computes chunkEndTimeUs.
         return this.a() + this.streamElement.c((int) this.d());
      }
   }

   public static final class DefaultFactory implements SsChunkSource.Factory {
      public final DataSource.Factory dataSourceFactory;

      public DefaultFactory(DataSource.Factory dataSourceFactory) {
         this.dataSourceFactory = dataSourceFactory;
      }

      @Override
      public SsChunkSource createChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, SsManifest manifest, int elementIndex, ExoTrackSelection trackSelection, TransferListener transferListener, LoaderMetrics manifestRequesMetrics) {
         // Each chunk source gets its own DataSource from the factory. The transfer listener is
         // attached only when one is given.
         DataSource dataSource = this.dataSourceFactory.createDataSource();
         if (transferListener != null) {
            dataSource.h(transferListener);
         }

         return new DefaultSsChunkSource(manifestLoaderErrorThrower, manifest, elementIndex, trackSelection, dataSource, manifestRequesMetrics);
      }
   }
}
