package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert

import com.google.gson.reflect.TypeToken
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template

/**
 * Subclassing keeps the full nullable list of nullable Template type readable by Gson at runtime.
 */
class TemplateTypeToken : TypeToken<List<Template?>?>()
