package com.google.android.exoplayer2.source.smoothstreaming;

import unnamed.LoaderMetrics;
import unnamed.en2;
import unnamed.l41;
import unnamed.sc2;
import unnamed.vg0;
import unnamed.yl;

public interface b extends yl {
   /**
    * Receives each refreshed manifest before the owner is notified; a rebases its chunk offset
    * here.
    */
   void k(sc2 newManifest);

   void d(vg0 trackSelection);

   public interface a {
      b a(l41 manifestLoaderErrorThrower, sc2 manifest, int elementIndex, vg0 trackSelection, en2 transferListener, LoaderMetrics manifestRequesMetrics);
   }
}
