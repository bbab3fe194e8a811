// Stands in for the layout solver's linear system: the constraints the chain helper adds.
package unnamed;

public interface ConstraintSolver {

    void addGreaterThan(SystemVariable a, SystemVariable b, int margin, int strength);

    void addLowerThan(SystemVariable a, SystemVariable b, int margin, int strength);

    void addEquality(SystemVariable a, SystemVariable b, int margin, int strength);

    void addCentering(SystemVariable a, SystemVariable b, int marginA, float bias,
            SystemVariable c, SystemVariable d, int marginC, int strength);

    EquationRow createRow();

    void addConstraint(EquationRow row);
}
