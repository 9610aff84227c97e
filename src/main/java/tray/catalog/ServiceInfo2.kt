/*
 * Holds one catalog service's display data: each text comes in a plain and an En variant,
 * alongside source fields, a link and optional primary and secondary link targets.
 */
package tray.catalog

import tray.link.TrayLinkTarget

class ServiceInfo2(
    val id: Int,
    val name: String,
    val nameEn: String,
    val description: String,
    val descriptionEn: String,
    val imageLink: String,
    val backgroundImageLink: String,
    val action: String,
    val actionEn: String,

    val sourceLink: String,
    val source: String,
    val sourceEn: String,
    val link: String,

    val primary: TrayLinkTarget?,
    val secondary: TrayLinkTarget?,
)
