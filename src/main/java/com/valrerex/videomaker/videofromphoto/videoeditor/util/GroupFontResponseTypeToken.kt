/*
 * Subclassing TypeToken records GroupFontResponse as a type that Gson can deserialize into.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.util

import com.google.gson.reflect.TypeToken
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse

class GroupFontResponseTypeToken : TypeToken<GroupFontResponse>()
