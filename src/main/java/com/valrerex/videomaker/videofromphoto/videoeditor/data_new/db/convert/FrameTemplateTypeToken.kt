package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert

import com.google.gson.reflect.TypeToken
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.FrameTemplate

/**
 * Lets Gson resolve FrameTemplate as the target type when parsing JSON.
 */
class FrameTemplateTypeToken : TypeToken<FrameTemplate>()
