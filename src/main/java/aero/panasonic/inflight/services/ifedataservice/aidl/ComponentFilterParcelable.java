/*
 * Sends a list of FileUpload records across a binder call by flattening each one field by field
 * into plain strings, longs and ints. writeToParcel emits the count and then nine values per file.
 * The Parcel constructor reads the count and rebuilds each FileUpload from the same nine values in
 * the same order.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.crew.services.cmifileupload.FileUpload;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a component upload request (crew CMI upload): each file's name, path, part
 * number, version, operation, checksum, size, session and start offset.
 * Written from its callers; crosses the IfeDataService binder.
 */
public class ComponentFilterParcelable implements Parcelable {
    private final List<FileUpload> fileUploads;

    public ComponentFilterParcelable(List<FileUpload> fileUploads) {
        // Copies the list, so later changes to the caller's list do not reach this object. A null
        // list throws NullPointerException here.
        this.fileUploads = new ArrayList<>(fileUploads);
    }

    protected ComponentFilterParcelable(Parcel in) {
        int n = in.readInt();
        // A negative count only sizes the list at zero, and the loop below runs no times. A count
        // of 2 reads two groups of nine values.
        fileUploads = new ArrayList<>(Math.max(n, 0));
        for (int i = 0; i < n; i++) {
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // five strings, then two longs, then two ints.
            fileUploads.add(new FileUpload(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt()));
        }
    }

    public List<FileUpload> getFileUploads() { return fileUploads; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileUploads.size());
        for (FileUpload f : fileUploads) {
            dest.writeString(f.getFileName());
            dest.writeString(f.getFilePath());
            dest.writeString(f.getPartNumber());
            dest.writeString(f.getVersion());
            dest.writeString(f.getOperationType());
            dest.writeLong(f.getChecksum());
            dest.writeLong(f.getFileSize());
            dest.writeInt(f.getSessionId());
            dest.writeInt(f.getStartOffset());
        }
    }

    @Override
    public String toString() {
        return "ComponentFilterParcelable{fileUploads=" + fileUploads.size() + "}";
    }

    public static final Creator<ComponentFilterParcelable> CREATOR = new Creator<ComponentFilterParcelable>() {
        @Override
        public ComponentFilterParcelable createFromParcel(Parcel in) { return new ComponentFilterParcelable(in); }

        @Override
        public ComponentFilterParcelable[] newArray(int size) { return new ComponentFilterParcelable[size]; }
    };
}
