package app.norvalio

/**
 * What the absence editor shows: which form it opens while loading ([GapFormTypeEvent]), the
 * loaded form ([Loaded]) or the message of a failed load ([ChiefSelectedEvent]).
 */
abstract class EditGapState
