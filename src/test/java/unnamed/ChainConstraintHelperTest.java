/*
 * Tests ChainConstraintHelper on horizontal chains, with the test class itself as the
 * ConstraintSolver. Each call it gets is recorded as a line of text, such as "eq B0 A1 12 8", and
 * the tests check that certain lines appear. Widgets are built by chain, and their anchors are
 * named by named so that the lines can be read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;

public class ChainConstraintHelperTest implements ConstraintSolver {

    /**
     * Recorded solver calls; greater-than, equality, centring and row calls are logged, while
     * lower-than and addConstraint are ignored.
     */
    private final List<String> log = new ArrayList<>();
    private final WidgetContainer parent = named(new WidgetContainer(), "P");

    public void addGreaterThan(SystemVariable a, SystemVariable b, int margin, int strength) {
        record("gt", a, b, margin, strength);
    }

    public void addLowerThan(SystemVariable a, SystemVariable b, int margin, int strength) {
    }

    public void addEquality(SystemVariable a, SystemVariable b, int margin, int strength) {
        record("eq", a, b, margin, strength);
    }

    public void addCentering(SystemVariable a, SystemVariable b, int marginA, float bias,
            SystemVariable c, SystemVariable d, int marginC, int strength) {
        record("center", a, b, marginA, bias, c, d, marginC, strength);
    }

    public EquationRow createRow() {
        // Each row logs its weights and then its start and end variables in the order given.
        return (w0, total, w, s0, e0, s, e) -> record("row", w0, total, w, s0, e0, s, e);
    }

    public void addConstraint(EquationRow row) {
    }

    private void record(Object... parts) {
        log.add(Arrays.stream(parts).map(String::valueOf).collect(Collectors.joining(" ")));
    }

    /**
     * Passes the whole log as the failure message, so a missing line shows what was recorded
     * instead.
     */
    private void has(String... constraints) {
        assertTrue(log.toString(), log.containsAll(Arrays.asList(constraints)));
    }

    /**
     * Names anchor i of a widget as name plus i, so "A0" is A's start anchor and "A1" its end
     * anchor.
     */
    private static <W extends Widget> W named(W widget, String name) {
        for (int i = 0; i < 4; i++) {
            String variable = name + i;
            widget.anchors[i].variable = new SystemVariable() {
                @Override
                public String toString() {
                    return variable;
                }
            };
        }
        return widget;
    }

    /** A horizontal chain of A, B, C... between the parent's start and end, styled by the head. */
    private Widget[] chain(int style, int count) {
        // Links each start anchor to the previous widget's end (the parent's start for the first)
        // and each end back to the next start. The last end goes to the parent's end, and the
        // parent gets the one chain with this head.
        Widget[] widgets = new Widget[count];
        for (int i = 0; i < count; i++) {
            widgets[i] = named(new Widget(), String.valueOf((char) ('A' + i)));
            Anchor start = widgets[i].anchors[0];
            start.target = i == 0 ? parent.anchors[0] : widgets[i - 1].anchors[1];
            if (i > 0) {
                widgets[i - 1].anchors[1].target = start;
            }
        }
        widgets[count - 1].anchors[1].target = parent.anchors[1];
        widgets[0].horizontalChainStyle = style;
        parent.horizontalChains = new WidgetChain[] {new WidgetChain(widgets[0], 0)};
        parent.horizontalChainCount = 1;
        return widgets;
    }

    @Test
    public void packedChainIsOneRigidBlockPlacedByTheHeadsBias() {
        // Style 2 is packed: A's end margin 8 and B's start margin 4 add up to 12 between B and A,
        // and the whole block is centred with the head's bias of 0.25.
        Widget[] w = chain(2, 3);
        w[0].horizontalBias = 0.25f;
        w[0].anchors[1].margin = 8;
        w[1].anchors[0].margin = 4;
        ChainConstraintHelper.applyChainConstraints(parent, this, 0);
        has("eq A0 P0 0 1", "eq B0 A1 12 8", "eq C0 B1 0 8", "center A0 P0 0 0.25 P1 C1 0 7");
    }

    @Test
    public void spreadChainsSkipGoneWidgetsAndStayInsideAWrappingParent() {
        Widget[] w = chain(0, 3);
        // Visibility 8 takes B out of the chain, so A and C are linked directly; a wrap-content
        // parent adds the greater-than lines that keep C inside it.
        w[1].visibility = 8;
        parent.dimensionBehaviors[0] = Widget.DimensionBehavior.WRAP_CONTENT;
        ChainConstraintHelper.applyChainConstraints(parent, this, 0);
        has("center A0 P0 0 0.5 C0 A1 0 5", "center C0 A1 0 0.5 P1 C1 0 5", "gt C0 P0 0 8", "gt P1 C1 0 8");

        log.clear();
        // Style 1 pins the ends to the parent and centres the inner widget between its neighbours.
        chain(1, 3);
        ChainConstraintHelper.applyChainConstraints(parent, this, 0);
        has("eq A0 P0 0 5", "center B0 A1 0 0.5 C0 B1 0 4", "eq C1 P1 0 5");
    }

    /**
     * All three widgets match constraints, so the chain must share the space by weight.
     */
    private Widget[] matchConstraintChain() {
        Widget[] w = chain(0, 3);
        for (Widget widget : w) {
            widget.dimensionBehaviors[0] = Widget.DimensionBehavior.MATCH_CONSTRAINT;
        }
        return w;
    }

    @Test
    public void matchConstraintWidgetsShareTheSpaceByWeight() {
        Widget[] w = matchConstraintChain();
        // Weights 1 and 3 give a row of 1.0 against a total of 4.0 and 3.0 for A and B.
        w[0].weights[0] = 1;
        w[1].weights[0] = 3;
        ChainConstraintHelper.applyChainConstraints(parent, this, 0);
        // C's weight is undefined while the others are set: C is held at zero size.
        has("row 1.0 4.0 3.0 A0 A1 B0 B1", "eq C1 C0 0 4");

        log.clear();
        matchConstraintChain();
        ChainConstraintHelper.applyChainConstraints(parent, this, 0);
        // No weight set: each counts as 1, and all match constraint centres each widget firmly.
        assertEquals(2, log.stream().filter(s -> s.startsWith("row 1.0 3.0 1.0")).count());
        has("center B0 A1 0 0.5 C0 B1 0 8");
    }
}
