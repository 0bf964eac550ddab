package unnamed;

/** A saved state with no parent state: the class of BaseSavedState.EMPTY_STATE. */
public final class EmptyState extends BaseSavedState {}
