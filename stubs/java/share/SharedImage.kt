// Stand-in for the Facebook SDK (not served): a photo to share, by its address.
package share

import android.net.Uri

class SharedImage(val imageUri: Uri?)
