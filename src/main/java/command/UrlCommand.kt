package command

/**
 * What the web engine does with a URL the page opens (see com.yandex.passport.sloth.url.UrlCommands
 * for the plain ones).
 */
abstract class UrlCommand
