package app.absence

/**
 * What ServiceDefinitions case 0 builds (daysLimitModule's single) once the absence mappers it
 * looks up are there. The first commit has no other reader of it and no member of it is used, so it
 * holds nothing.
 */
class DaysLimitException
