/*
 * Converts every chain of a WidgetContainer into ConstraintSolver equations, one orientation at a
 * time. applyChainConstraints picks the horizontal or vertical chain array, calls define() on each
 * chain so its first, last, visible, head and weight data are filled, and passes it to applyChain.
 * applyChain walks the two-way linked widgets adding margin links and wrap-content bounds, relates
 * the sizes of weighted widgets, and finally spaces the visible widgets by the head's chain style,
 * either centring the whole span with the head's bias or centring widgets between neighbours at
 * 0.5.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChainConstraintHelper {
   /** Applies the constraints of every chain of the container in the given orientation. */
   public static void applyChainConstraints(WidgetContainer context, ConstraintSolver system, int orientation) {
      int count;
      WidgetChain[] chains;
      int chainNumber;
      // Orientation 0 selects the horizontal chains and anchor offset 0; any other value selects
      // the vertical chains and offset 2, and applyChain then reads each widget's anchors[offset]
      // and anchors[offset + 1].
      if (orientation == 0) {
         count = context.horizontalChainCount;
         chains = context.horizontalChains;
         chainNumber = 0;
      } else {
         count = context.verticalChainCount;
         chains = context.verticalChains;
         chainNumber = 2;
      }
      for (int i = 0; i < count; i++) {
         WidgetChain chain = chains[i];
         // define() must run first, because applyChain only reads the chain's precomputed fields
         // (first, last, visible widgets, head, weights).
         chain.define();
         applyChain(context, system, orientation, chainNumber, chain);
      }
   }

   /**
    * anchors[offset] links a widget to its predecessor and anchors[offset + 1] to its successor;
    * the passes run in order: neighbour links, end and wrap-content bounds, weight rows, then
    * style-specific spacing.
    */
   public static void applyChain(WidgetContainer context, ConstraintSolver system, int orientation, int offset, WidgetChain chainReference) {
      Widget first = chainReference.first;
      Widget last = chainReference.last;
      Widget firstVisibleWidget = chainReference.firstVisibleWidget;
      Widget lastVisibleWidget = chainReference.lastVisibleWidget;
      Widget head = chainReference.head;
      float totalWeight = chainReference.totalWeight;
      boolean wrapContent = context.dimensionBehaviors[orientation] == Widget.DimensionBehavior.WRAP_CONTENT;
      boolean chainStart = false;
      boolean chainEnd = false;
      boolean chainPacked = false;
      // Only head styles 0, 1 and 2 set a flag; any other value leaves all three false, so of the
      // final spacing passes only the single-visible-widget centring can apply.
      if (orientation == 0) {
         chainStart = head.horizontalChainStyle == 0;
         chainEnd = head.horizontalChainStyle == 1;
         chainPacked = head.horizontalChainStyle == 2;
      } else {
         chainStart = head.verticalChainStyle == 0;
         chainEnd = head.verticalChainStyle == 1;
         chainPacked = head.verticalChainStyle == 2;
      }
      boolean chainFinished = false;
      Widget previous = first;
      // Walks from first along successor links; each pass adds the constraints for previous's
      // predecessor link, then moves on or stops when no widget links back.
      while (!chainFinished) {

        Anchor currentAnchor = previous.anchors[offset];
        // Links default to strength 4; in a packed chain the link of first or of the first visible
        // widget uses 1, and later links are raised below.
        int connectionType = 4;
        if (chainPacked) {
           connectionType = 1;
        }
        // Except on first, the gap adds the predecessor's trailing margin to this anchor's margin;
        // e.g. margins 8 and 4 give 12.
        int margin = currentAnchor.getMargin();
        boolean matchConstraints = previous.dimensionBehaviors[orientation] == Widget.DimensionBehavior.MATCH_CONSTRAINT && previous.matchConstraintDefaults[orientation] == 0;
        if ((currentAnchor.target != null) && previous != first) {
           margin += currentAnchor.target.getMargin();
        }
        // In a packed chain, links after the first visible widget are fixed links (strength 8).
        if (chainPacked && previous != first && previous != firstVisibleWidget) {
           connectionType = 8;
        }
        // A widget with a predecessor gets a greater-than keeping it at least margin past its
        // target (strength 6 for the first visible widget, 8 otherwise) plus an equality at that
        // margin, at strength 5 for match-constraint widgets of default 0 outside packed chains.
        if (currentAnchor.target != null) {
           if (previous == firstVisibleWidget) {
              system.addGreaterThan(currentAnchor.variable, currentAnchor.target.variable, margin, 6);
           } else {
              system.addGreaterThan(currentAnchor.variable, currentAnchor.target.variable, margin, 8);
           }

           if (matchConstraints && !chainPacked) {
              system.addEquality(currentAnchor.variable, currentAnchor.target.variable, margin, 5);
           } else {
              system.addEquality(currentAnchor.variable, currentAnchor.target.variable, margin, connectionType);
           }
        }
        // With wrap-content, match-constraint widgets whose visibility is not 8 keep their
        // trailing anchor at or after their leading one, and every walked widget stays at or after
        // the container's leading anchor.
        if (wrapContent) {
           if (previous.getVisibility() != 8 && previous.dimensionBehaviors[orientation] == Widget.DimensionBehavior.MATCH_CONSTRAINT) {
              system.addGreaterThan(previous.anchors[offset + 1].variable, previous.anchors[offset].variable, 0, 5);
           }
           system.addGreaterThan(previous.anchors[offset].variable, context.anchors[offset].variable, 0, 8);
        }
        // The walk continues only if the widget that previous's trailing anchor targets has its
        // own leading anchor targeting previous back.
        Anchor next = previous.anchors[offset + 1].target;
        Widget nextWidget = null;
        if (next != null) {
           Widget nextTarget = next.owner;
           Anchor nextStart = nextTarget.anchors[offset];
           if (nextStart.target != null && nextStart.target.owner == previous) {
              nextWidget = nextTarget;
           }
        }
        if (nextWidget != null) {
           previous = nextWidget;
        } else {
           chainFinished = true;
        }
      }
      // When last has a successor target, the last visible widget's trailing anchor (named
      // startAnchor) is pinned at minus its margin from a container target, at 5 for a spread
      // match-constraint widget or 4 when packed, and is kept at or before last's target at
      // strength 6.
      if ((lastVisibleWidget != null) && (last.anchors[offset + 1].target != null)) {
         Anchor startAnchor = lastVisibleWidget.anchors[offset + 1];
         if ((lastVisibleWidget.dimensionBehaviors[orientation] == Widget.DimensionBehavior.MATCH_CONSTRAINT) && (lastVisibleWidget.matchConstraintDefaults[orientation] == 0) && !chainPacked &&
               (startAnchor.target.owner == context)) {
            system.addEquality(startAnchor.variable, startAnchor.target.variable, -startAnchor.getMargin(), 5);
         } else
         if (chainPacked && (startAnchor.target.owner == context)) {
            system.addEquality(startAnchor.variable, startAnchor.target.variable, -startAnchor.getMargin(), 4);
         }
         system.addLowerThan(startAnchor.variable, last.anchors[offset + 1].target.variable, -startAnchor.getMargin(), 6);
      }
      if (wrapContent) {
         system.addGreaterThan(context.anchors[offset + 1].variable, last.anchors[offset + 1].variable, last.anchors[offset + 1].getMargin(), 8);
      }
      ArrayList<Widget> widgets = chainReference.weightedWidgets;
      if (widgets != null) {
         int listSize = widgets.size();
         if (listSize > 1) {
            // With more than one weighted widget, weights are normalised against matchWidgetCount
            // when some are undefined and none complex, otherwise against totalWeight; e.g. three
            // undefined weights give a total of 3.
            float totalWeightFinal = (chainReference.hasUndefinedWeights) && (!chainReference.hasComplexWeights) ? chainReference.matchWidgetCount : totalWeight;
            float totalSize = 0.0F;
            Widget previousVisibleWidget = null;
            for (int i = 0; i < listSize; i++) {
               Widget widget = (Widget)widgets.get(i);
               float currentWeight = widget.weights[orientation];
               // A negative weight either holds the widget to zero size at strength 4 and skips
               // it, when complex weights exist, or counts as 1.
               if (currentWeight < 0.0F) {
                  if (chainReference.hasComplexWeights) {
                     system.addEquality(widget.anchors[offset + 1].variable, widget.anchors[offset].variable, 0, 4);
                     continue;
                  }
                  currentWeight = 1.0F;
               }
               // Weight zero fixes the widget to zero size at strength 8.
               if (currentWeight == 0.0F) {
                  system.addEquality(widget.anchors[offset + 1].variable, widget.anchors[offset].variable, 0, 8);
               } else {
                  // Each nonzero-weighted widget after the first is tied to the previous one by
                  // defineMatchDimensions; totalSize carries only that previous widget's weight,
                  // so weights 1 then 2 pass 1 and 2 with the normalising total.
                  if (previousVisibleWidget != null) {
                     SystemVariable begin = null;
                     SystemVariable end = null;
                     SystemVariable nextBegin = previousVisibleWidget.anchors[offset].variable;
                     SystemVariable nextEnd = previousVisibleWidget.anchors[offset + 1].variable;
                     begin = widget.anchors[offset].variable;
                     end = widget.anchors[offset + 1].variable;
                     EquationRow row = system.createRow();
                     row.defineMatchDimensions(totalSize, totalWeightFinal, currentWeight, nextBegin, nextEnd, begin, end);
                     system.addConstraint(row);
                  }
                  previousVisibleWidget = widget;
                  totalSize = currentWeight;
               }
            }
         }
      }
      // Packed chains, and chains with a single visible widget, centre the span from the first
      // visible leading anchor to the last visible trailing anchor between first's and last's
      // targets, with the head's bias at strength 7; nothing is added if either target is missing.
      if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || chainPacked)) {
         Anchor begin = first.anchors[offset];
         Anchor end = last.anchors[offset + 1];
         SystemVariable beginTarget = null;
         if (begin.target != null) {
            beginTarget = begin.target.variable;
         }
         SystemVariable endTarget = null;
         if (end.target != null) {
            endTarget = end.target.variable;
         }
         Anchor startAnchor = firstVisibleWidget.anchors[offset];
         Anchor endAnchor = lastVisibleWidget.anchors[offset + 1];
         if (beginTarget != null && endTarget != null) {
            float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
            int startMargin = startAnchor.getMargin();
            int endMargin = endAnchor.getMargin();
            system.addCentering(startAnchor.variable, beginTarget, startMargin, bias, endTarget, endAnchor.variable, endMargin, 7);
         }
      } else if (chainStart && firstVisibleWidget != null) {
         // Style 0: each visible widget is centred at 0.5 between its visible predecessor's
         // trailing anchor (or first's target) and its visible successor's leading anchor (or
         // last's target), at strength 8 when every chain widget is match-constraint, else 5.
         int matchCount = chainReference.matchWidgetCount;
         boolean center = (matchCount > 0) && (chainReference.widgetCount == matchCount);
         Widget neighbor = firstVisibleWidget;
         Widget current = neighbor;
         Widget next;
         for (; neighbor != null; neighbor = next) {
            // Skip the widgets that are gone.
            for (next = neighbor.nextChainWidgets[orientation]; next != null && next.getVisibility() == 8; next = next.nextChainWidgets[orientation]) {
            }
            if (next != null || neighbor == lastVisibleWidget) {
               Anchor currentStart = neighbor.anchors[offset];
               SystemVariable begin = currentStart.variable;
               SystemVariable start = null;
               if (currentStart.target != null) {
                  start = currentStart.target.variable;
               }
               // current trails neighbor as the last visible widget seen, so after the first step
               // start is its trailing anchor rather than neighbor's own target.
               if (current != neighbor) {
                  start = current.anchors[offset + 1].variable;
               } else if (neighbor == firstVisibleWidget && current == neighbor) {
                  Anchor firstTarget = first.anchors[offset].target;
                  start = firstTarget == null ? null : firstTarget.variable;
               }
               int startMargin = currentStart.getMargin();
               int endMargin = neighbor.anchors[offset + 1].getMargin();
               Anchor nextEnd;
               SystemVariable end;
               SystemVariable nextBegin;
               if (next != null) {
                  nextEnd = next.anchors[offset];
                  nextBegin = nextEnd.variable;
                  end = neighbor.anchors[offset + 1].variable;
               } else {
                  nextEnd = last.anchors[offset + 1].target;
                  nextBegin = nextEnd != null ? nextEnd.variable : null;
                  end = neighbor.anchors[offset + 1].variable;
               }
               if (nextEnd != null) {
                  endMargin += nextEnd.getMargin();
               }
               if (current != null) {
                  startMargin += current.anchors[offset + 1].getMargin();
               }
               // The first visible widget uses only its own leading margin and the last visible
               // only its own trailing margin, dropping the neighbour margins summed above.
               if (begin != null && start != null && nextBegin != null && end != null) {
                  if (neighbor == firstVisibleWidget) {
                     startMargin = firstVisibleWidget.anchors[offset].getMargin();
                  }
                  system.addCentering(begin, start, startMargin, 0.5F, nextBegin, end,
                        neighbor == lastVisibleWidget ? lastVisibleWidget.anchors[offset + 1].getMargin() : endMargin, center ? 8 : 5);
               }
            }
            if (neighbor.getVisibility() != 8) {
               current = neighbor;
            }
         }
      } else if (chainEnd && firstVisibleWidget != null) {
         // Style 1: only interior visible widgets are centred, between the previous visible
         // widget's end and the next one's start, at strength 8 when all widgets match
         // constraints, else 4; the ends are pinned afterwards.
         int matchCount = chainReference.matchWidgetCount;
         boolean center = (matchCount > 0) && (chainReference.widgetCount == matchCount);
         Widget neighbor = firstVisibleWidget;
         Widget current = neighbor;
         Widget next;
         for (; neighbor != null; neighbor = next) {
            // Skip the widgets that are gone.
            for (next = neighbor.nextChainWidgets[orientation]; next != null && next.getVisibility() == 8; next = next.nextChainWidgets[orientation]) {
            }
            if (neighbor != firstVisibleWidget && neighbor != lastVisibleWidget && next != null) {
               // When the successor is the last visible widget, next is cleared so the pair uses
               // that widget's leading anchor and neighbor's trailing anchor, and the loop ends
               // after this pass.
               if (next == lastVisibleWidget) {
                  next = null;
               }
               Anchor currentStart = neighbor.anchors[offset];
               SystemVariable begin = currentStart.variable;
               if (currentStart.target != null) {
                  SystemVariable startTarget = currentStart.target.variable;
               }
               SystemVariable start = current.anchors[offset + 1].variable;
               int startMargin = currentStart.getMargin();
               int endMargin = neighbor.anchors[offset + 1].getMargin();
               Anchor nextStart;
               SystemVariable nextBegin;
               Anchor endAnchor;
               SystemVariable end;
               if (next != null) {
                  nextStart = next.anchors[offset];
                  nextBegin = nextStart.variable;
                  endAnchor = nextStart.target;
                  end = endAnchor == null ? null : endAnchor.variable;
               } else {
                  nextStart = lastVisibleWidget.anchors[offset];
                  nextBegin = nextStart != null ? nextStart.variable : null;
                  endAnchor = neighbor.anchors[offset + 1];
                  end = endAnchor.variable;
               }
               if (nextStart != null) {
                  endMargin += nextStart.getMargin();
               }
               int totalStartMargin = current.anchors[offset + 1].getMargin() + startMargin;
               int connectionType = center ? 8 : 4;
               if (begin != null && start != null && nextBegin != null && end != null) {
                  system.addCentering(begin, start, totalStartMargin, 0.5F, nextBegin, end, endMargin, connectionType);
               }
            }
            if (neighbor.getVisibility() == 8) {
               neighbor = current;
            }
            current = neighbor;
         }
         // Pins the first visible leading anchor and the last visible trailing anchor to the chain
         // ends' targets at strength 5, offset by their margins.
         Anchor firstAnchor = firstVisibleWidget.anchors[offset];
         Anchor firstTarget = first.anchors[offset].target;
         Anchor lastAnchor = lastVisibleWidget.anchors[offset + 1];
         Anchor lastTarget = last.anchors[offset + 1].target;
         if (firstTarget != null) {
            if (firstVisibleWidget != lastVisibleWidget) {
               system.addEquality(firstAnchor.variable, firstTarget.variable, firstAnchor.getMargin(), 5);
            } else if (lastTarget != null) {
               system.addCentering(firstAnchor.variable, firstTarget.variable, firstAnchor.getMargin(), 0.5F, lastAnchor.variable, lastTarget.variable, lastAnchor.getMargin(), 5);
            }
         }
         if (lastTarget != null && firstVisibleWidget != lastVisibleWidget) {
            system.addEquality(lastAnchor.variable, lastTarget.variable, -lastAnchor.getMargin(), 5);
         }
      }
      // For styles 0 and 1 with several visible widgets, the whole span is also centred at 0.5 and
      // strength 5, taking the end target from last when last is not the last visible widget.
      if ((chainStart || chainEnd) && (firstVisibleWidget != null) && (firstVisibleWidget != lastVisibleWidget)) {
         Anchor[] firstAnchors = firstVisibleWidget.anchors;
         Anchor startAnchor = firstAnchors[offset];
         Anchor endAnchor = lastVisibleWidget.anchors[offset + 1];
         SystemVariable start = null;
         if (startAnchor.target != null) {
            start = startAnchor.target.variable;
         }
         SystemVariable end = null;
         if (endAnchor.target != null) {
            end = endAnchor.target.variable;
         }
         if (last != lastVisibleWidget) {
            Anchor lastTarget = last.anchors[offset + 1].target;
            end = lastTarget != null ? lastTarget.variable : null;
         }
         if (firstVisibleWidget == lastVisibleWidget) {
            endAnchor = firstAnchors[offset + 1];
         }
         if (start != null && end != null) {
            int startMargin = startAnchor.getMargin();
            int endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
            system.addCentering(startAnchor.variable, start, startMargin, 0.5F, end, endAnchor.variable, endMargin, 5);
         }
      }
   }
}
