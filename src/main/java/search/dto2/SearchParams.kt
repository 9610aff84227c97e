/*
 * Holds a search request: the field's TextFieldValue (text plus selection and composition) with
 * the page number and layer to query.
 */
package search.dto2

import androidx.compose.ui.text.input.TextFieldValue

data class SearchParams(val query: TextFieldValue, val page: Int, val layer: SearchLayer)
