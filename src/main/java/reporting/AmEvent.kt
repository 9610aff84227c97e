/*
 * Gives specs.TrackSpec the name AmEvent within the reporting package.
 */
package reporting

typealias AmEvent = specs.TrackSpec
