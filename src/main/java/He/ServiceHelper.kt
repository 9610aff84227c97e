package He

/** Built by AppComponent2 case 50, whose result nothing keeps. */
class ServiceHelper
