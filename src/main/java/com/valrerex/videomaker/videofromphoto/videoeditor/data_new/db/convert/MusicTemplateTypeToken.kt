package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert

import com.google.gson.reflect.TypeToken
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.MusicTemplate

/**
 * Lets Gson resolve MusicTemplate as the target type when parsing JSON.
 */
class MusicTemplateTypeToken : TypeToken<MusicTemplate>()
