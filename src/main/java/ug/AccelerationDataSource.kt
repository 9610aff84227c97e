package ug

/** The accelerometer source of the shake detection (AppComponent2 case 81). */
class AccelerationDataSource
