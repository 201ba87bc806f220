package app.pickphoto;

/** Why the photo picker was opened, which decides where the picked photos go. */
public enum PickMode {
    COLLAGE, ADD_MORE, CHANGE_IMAGE, TEMPLATE, CHANGE_TEMPLATE, CREATE_BY_IMAGES, CREATE_BY_TEMPLATE
}
