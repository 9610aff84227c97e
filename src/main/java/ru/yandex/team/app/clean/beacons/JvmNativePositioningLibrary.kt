/*
 * Passes site map and sensor data to native positioning code through JNI external functions.
 * initialize turns each map polygon into an array of [x, y] doubles and each beacon into a row of
 * six strings, at a scale of 16 points per meter. Orientation, accelerometer and beacon readings
 * are then passed in with their timestamps. position asks the native side for an estimate and
 * wraps the returned array in a Position.
 */
package ru.yandex.team.app.clean.beacons

import geometry.toGridCoordinate
import app.positioning.GridPoint
import app.positioning.SiteSample
import sitemap.SiteMap

class JvmNativePositioningLibrary {

  fun initialize(map: SiteMap) = initializeNative(
    pointsInMeter = 16.0,
    polygons = map.polygons.map { list: List<GridPoint> ->
      list.map { gridPoint: GridPoint ->
        doubleArrayOf(
          gridPoint.x.toDouble(),
          gridPoint.y.toDouble()
        )
      }.toTypedArray()
    }.toTypedArray(),
    beacons = map.beacons.map { beacon: SiteSample ->
      arrayOf(
        beacon.id.toString(),
        beacon.major.toString(),
        beacon.minor.toString(),
        beacon.uuid.toString(),
        beacon.txPower.toString(),
        beacon.rssi.toString()
      )
    }.toTypedArray()
  )

  private external fun initializeNative(
    pointsInMeter: Double,
    polygons: Array<Array<DoubleArray>>,
    beacons: Array<Array<String>>
  )

  /**
   * Passes the same 16.0 scale that initialize uses. If the native call returns null, the result
   * is null. Otherwise indexes 0 to 4 are read as x, y, direction, mean error and max error, so
   * the array needs at least five elements. x and y are converted with toGridCoordinate.
   */
  fun position(timestampMillis: Long, particles: DoubleArray) =
    getPositionNative(timestampMillis, 16.0, particles)?.run {
      Position(
        coordinates = GridPoint(
          x = this[0].toGridCoordinate(),
          y = this[1].toGridCoordinate()
        ),
        direction = this[2],
        meanError = this[3],
        maxError = this[4]
      )
    }

  private external fun getPositionNative(timestampMillis: Long, pointsInMeter: Double, particles: DoubleArray): DoubleArray?

  external fun addOrientationMeasurement(heading: Double, timestampMillis: Long)

  external fun addAccelerometerMeasurement(x: Double, y: Double, z: Double, timestampMillis: Long)

  external fun addBeaconMeasurement(minor: Int, rssi: Double, timestampMillis: Long)

  external fun clear()
}
