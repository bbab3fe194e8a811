/*
 * Callback that, when given a ResultTarget, delivers a ResultInfo built from the source's current
 * primary and secondary values, together with the two fixed texts.
 */
package unnamed;

public final class ResultConsumer implements ResultCallback {
    public final ResultSource source;
    public final String primaryText;
    public final String secondaryText;

    public ResultConsumer(ResultSource source, String primaryText, String secondaryText) {
        this.source = source;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final void accept(Object obj) {
        // Passing any other object type makes this cast throw a ClassCastException.
        ResultTarget target = (ResultTarget) obj;
        target.deliver(new ResultInfo(source.getPrimaryValue(), source.getSecondaryValue()), primaryText, secondaryText);
    }
}
