/*
 * Maps each incoming track group to the renderer (index 0 or 1) reporting the highest format
 * support, or to an unmapped bucket at index 2, then builds a TrackMappingInfo. The subclass's
 * buildSelectionPairs turns that into renderer setups and one selection per renderer, and
 * selectTracks wraps both with a per-group status list holding support levels masked to the low
 * three bits and which tracks the renderer's selections include. setTrackInfo only stores a
 * mapping.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;

public abstract class MappedTrackSelector extends BaseTrackSelector {
   public TrackMappingInfo mappedTrackInfo;

   @Override
   public final SelectionResult selectTracks(RendererSupport[] renderers, TrackGroupList trackGroups, MediaPeriodKey periodKey, MediaTimeline timeline) {
      int[] groupCounts = new int[3];
      FormatGroup[][] rendererGroups = new FormatGroup[3][];
      int[][][] formatSupport = new int[3][][];

      // Every bucket is sized for all groups, since any one could receive them all; the unused
      // tail is trimmed by copyArray below.
      for (int i = 0; i < 3; i++) {
         int length = trackGroups.length;
         rendererGroups[i] = new FormatGroup[length];
         formatSupport[i] = new int[length][];
      }

      int[] adaptiveSupport = new int[2];
      for (int i = 0; i < 2; i++) {
         adaptiveSupport[i] = renderers[i].getAdaptiveSupport();
      }

      for (int i = 0; i < trackGroups.length; i++) {
         FormatGroup group = trackGroups.get(i);
         int type = group.type;
         // Index 2 collects the groups that no renderer takes.
         int bestRenderer = 2;
         int bestSupport = 0;
         boolean bestIsUnassigned = true;

         // A renderer wins only with strictly higher support than the best so far, so a group
         // whose formats all report 0 stays unmapped and ties keep the earlier renderer. For type
         // 5 groups, a tied renderer with no groups yet replaces a best that has some; e.g. both
         // at 4 with renderer 0 already holding a group sends it to renderer 1.
         for (int r = 0; r < 2; r++) {
            RendererSupport renderer = renderers[r];
            int support = 0;
            for (int j = 0; j < group.length; j++) {
               // The low three bits hold the support level.
               support = Math.max(support, renderer.supportsFormat(group.getFormat(j)) & 7);
            }
            boolean unassigned = groupCounts[r] == 0;
            if (support <= bestSupport) {
               if (support == bestSupport && type == 5 && !bestIsUnassigned && unassigned) {
                  bestRenderer = r;
                  bestSupport = support;
                  bestIsUnassigned = true;
               }
            } else {
               bestIsUnassigned = unassigned;
               bestRenderer = r;
               bestSupport = support;
            }
         }

         int[] groupSupport;
         // Unmapped groups get all-zero support; mapped ones keep the renderer's full support
         // value, masked only when the status list is built.
         if (bestRenderer == 2) {
            groupSupport = new int[group.length];
         } else {
            RendererSupport renderer = renderers[bestRenderer];
            groupSupport = new int[group.length];
            for (int j = 0; j < group.length; j++) {
               groupSupport[j] = renderer.supportsFormat(group.getFormat(j));
            }
         }

         int count = groupCounts[bestRenderer];
         rendererGroups[bestRenderer][count] = group;
         formatSupport[bestRenderer][count] = groupSupport;
         groupCounts[bestRenderer] = count + 1;
      }

      TrackGroupList[] rendererTrackGroups = new TrackGroupList[2];
      String[] rendererNames = new String[2];
      int[] rendererTypes = new int[2];

      for (int i = 0; i < 2; i++) {
         int count = groupCounts[i];
         // Trims each renderer's arrays to the groups it actually received.
         rendererTrackGroups[i] = new TrackGroupList((FormatGroup[]) CommonUtils.copyArray(rendererGroups[i], count));
         formatSupport[i] = (int[][]) CommonUtils.copyArray(formatSupport[i], count);
         rendererNames[i] = renderers[i].getName();
         rendererTypes[i] = renderers[i].getTrackType();
      }

      int unmappedCount = groupCounts[2];
      TrackGroupList unmappedGroups = new TrackGroupList((FormatGroup[]) CommonUtils.copyArray(rendererGroups[2], unmappedCount));
      TrackMappingInfo info = new TrackMappingInfo(rendererNames, rendererTypes, rendererTrackGroups, adaptiveSupport, formatSupport, unmappedGroups);
      // result.first holds renderer setups and result.second the selections, indexed by renderer;
      // a null selection becomes an empty list, so that renderer marks no track selected.
      Pair result = buildSelectionPairs(info, formatSupport, adaptiveSupport, periodKey, timeline);
      SelectionItem[] selections = (SelectionItem[]) result.second;
      List[] selectionLists = new List[selections.length];

      for (int i = 0; i < selections.length; i++) {
         SelectionItem selection = selections[i];
         selectionLists[i] = selection != null ? ReadOnlyList.ofSingle(selection) : ReadOnlyList.empty();
      }

      ReadOnlyListBuilder builder = new ReadOnlyListBuilder();

      // Only renderers 0 and 1 are reported; a track is marked selected when any of its renderer's
      // selections has an equal group and contains the track index.
      for (int r = 0; r < 2; r++) {
         TrackGroupList groups = info.getTrackGroups(r);
         List rendererSelections = selectionLists[r];

         for (int g = 0; g < groups.length; g++) {
            FormatGroup group = groups.get(g);
            boolean adaptive = info.getAdaptiveSupport(r, g, false) != 0;
            int length = group.length;
            int[] trackSupport = new int[length];
            boolean[] selected = new boolean[length];

            for (int t = 0; t < length; t++) {
               trackSupport[t] = info.getTrackSupport(r, g, t) & 7;
               boolean isSelected = false;
               for (int s = 0; s < rendererSelections.size(); s++) {
                  SelectionItem selection = (SelectionItem) rendererSelections.get(s);
                  if (selection.getGroup().equals(group) && selection.indexOf(t) != -1) {
                     isSelected = true;
                     break;
                  }
               }
               selected[t] = isSelected;
            }

            builder.add(new TrackGroupStatus(group, adaptive, trackSupport, selected));
         }
      }

      TrackGroupList unmapped = info.getUnmappedTrackGroups();

      // Unmapped groups are listed as non-adaptive with zero support and no selected tracks.
      for (int i = 0; i < unmapped.length; i++) {
         FormatGroup group = unmapped.get(i);
         int length = group.length;
         int[] trackSupport = new int[length];
         Arrays.fill(trackSupport, 0);
         boolean[] selected = new boolean[length];
         builder.add(new TrackGroupStatus(group, false, trackSupport, selected));
      }

      TrackStatusList tracks = new TrackStatusList(builder.build());
      return new SelectionResult((RendererSetup[]) result.first, (SelectionSpec[]) result.second, tracks, info);
   }

   /**
    * The argument is cast, so anything other than a TrackMappingInfo throws ClassCastException.
    */
   @Override
   public final void setTrackInfo(Object info) {
      this.mappedTrackInfo = (TrackMappingInfo) info;
   }

   public abstract Pair buildSelectionPairs(TrackMappingInfo mappedTrackInfo, int[][][] formatSupport, int[] adaptiveSupport, MediaPeriodKey periodKey, MediaTimeline timeline);
}
