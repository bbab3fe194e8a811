package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.LoaderMetrics;
import unnamed.TransferListener;
import unnamed.LoaderErrorThrower;
import unnamed.SsManifest;
import unnamed.ExoTrackSelection;
import unnamed.ChunkSource;

public interface SsChunkSource extends ChunkSource {
   /**
    * Receives each refreshed manifest before the owner is notified; a source rebases its chunk
    * offset here.
    */
   void updateManifest(SsManifest newManifest);

   void updateTrackSelection(ExoTrackSelection trackSelection);

   public interface Factory {
      SsChunkSource createChunkSource(LoaderErrorThrower manifestLoaderErrorThrower, SsManifest manifest, int elementIndex, ExoTrackSelection trackSelection, TransferListener transferListener, LoaderMetrics manifestRequesMetrics);
   }
}
