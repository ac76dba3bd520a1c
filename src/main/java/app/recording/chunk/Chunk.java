/*
 * Builds a tree of tagged binary chunks and serializes it as big-endian bytes. A chunk holds
 * either a data array or child chunks: addChild and setData each refuse when the other is already
 * set. The size field is the full encoded length and is recomputed by updateSize on each addChild
 * or setData, summing children's sizes as they stand, so trees should be built from the leaves up.
 * toBytes allocates exactly size bytes and writes children recursively, and findChild walks the
 * tree by dotted four-character ids.
 */
package app.recording.chunk;

public class Chunk {
    public byte[] data;
    public int id;
    public int size; // id(4bytes)+size(4bytes)+type(1byte)+attribute(3bytes)+data(N bytes)
    public byte type;
    public int attribute;
    public Chunk[] children;

    public Chunk(String id, byte type, int attribute) {
        size = 12; // 12 = 4+4+1+3
        this.id = idFromString(id);
        data = null;
        children = null;
        this.type = type;
        this.attribute = attribute;
    }

    public Chunk(String id) {
        size = 8; // 8 = 4+4+0
        this.id = idFromString(id);
        data = null;
        children = null;
        type = -1; // mean not include type to size
        attribute = 0;
    }

    public boolean addChild(Chunk child) {
        if (data != null) {
            return false; // chunk have data, can't add chunk
        }

        // Grows the array by one per call, copying existing children so their order is kept.
        int newSize = 1;
        if (children != null) newSize += children.length;

        Chunk[] ch_new = new Chunk[newSize];
        if (children != null) System.arraycopy(children, 0, ch_new, 0, children.length);
        ch_new[newSize - 1] = child;
        children = ch_new;

        // Only this chunk's size changes; a parent that already holds it keeps its old size until
        // that parent's own updateSize runs.
        updateSize();
        return true;
    }

    public boolean setData(byte[] data) {
        if (children != null) {
            return false; // chunk have children, can't set data
        }
        this.data = data;
        updateSize();
        return true;
    }

    /*
     * how to transfer: [size+id+type+attribute+data]
     * -> [size] + [id+type+attribute] + [size] + [id+type+attribute] + ...
     */
    public final void updateSize() {
        // size = id + size + 0(type+attribute)
        size = 8;
        // Any negative type, not only the -1 set by the one-argument constructor, leaves out the
        // four type and attribute bytes, matching toBytes.
        if (type >= 0) size += 4; // type_size + attribute_size = 4

        if (data != null) {
            size += data.length;
        } else if (children != null) {
            for (Chunk child : children) {
                size += child.size;
            }
        }
    }

    /**
     * Packs the first four characters, each cast to a byte, into one int with the first character
     * highest: "abcd" gives 0x61626364. Characters after the fourth are ignored, and shorter
     * strings throw StringIndexOutOfBoundsException.
     */
    public final int idFromString(String string) {
        int num = 0;
        num |= (((byte) string.charAt(0)) << 24);
        num |= (((byte) string.charAt(1)) << 16);
        num |= (((byte) string.charAt(2)) << 8);
        num |= (((byte) string.charAt(3)));
        return num;
    }

    public byte[] toBytes() {
        // Example: a typed chunk with 3 data bytes has size 8+4+3=15, writing size and id at 0 to
        // 7, type and attribute at 8 to 11 and data from 12; an untyped parent holding it has size
        // 23 and copies the child's 15 bytes from offset 8.
        byte[] bytes = new byte[size];

        // Size
        bytes[0] = (byte) ((size >> 24) & 0xFF);
        bytes[1] = (byte) ((size >> 16) & 0xFF);
        bytes[2] = (byte) ((size >> 8) & 0xFF);
        bytes[3] = (byte) (size & 0xFF);

        // ID
        bytes[4] = (byte) ((id >> 24) & 0xFF);
        bytes[5] = (byte) ((id >> 16) & 0xFF);
        bytes[6] = (byte) ((id >> 8) & 0xFF);
        bytes[7] = (byte) (id & 0xFF);

        int offset = 8;
        if (type >= 0) {
            bytes[8] = type;
            // Only the low three bytes of attribute are written; its top byte is dropped.
            bytes[9] = (byte) ((attribute >> 16) & 0xFF);
            bytes[10] = (byte) ((attribute >> 8) & 0xFF);
            bytes[11] = (byte) (attribute & 0xFF);
            offset = 12;
        }

        // Data or children
        if (data != null) {
            System.arraycopy(data, 0, bytes, offset, data.length);

        } else if (children != null) {
            for (Chunk ch : children) {
                byte[] child_bytes = ch.toBytes();
                System.arraycopy(child_bytes, 0, bytes, offset, child_bytes.length);
                offset += child_bytes.length;
            }
        }
        return bytes;
    }

    @Override
    public String toString() {
        String result = "";
        byte[] bytes = toBytes();

        for (int i = 0; i < bytes.length; i++) {
            // Prints eight bytes per line; with 10 bytes, the eighth value ends in a comma with no
            // space, then a newline starts the last two values.
            if (i % 8 == 0 && i > 0) {
                result += "\n";
            }
            result += String.format("0x%02X", bytes[i]);

            if (i < bytes.length - 1) {
                result += ",";
                if (i % 8 != 7) {
                    result += " ";
                }
            }
        }
        result += "\n";
        return result;
    }

    public Chunk findChild(String id) {
        if (children == null) return null;

        // Limit 2 splits only at the first dot: "LIST.abcd.efgh" becomes "LIST" and "abcd.efgh",
        // the rest resolved by the matching child.
        final String[] split = id.split("\\.", 2);

        for (Chunk child : children) {
            String id_str = "";
            // Rebuilds the child's four-character id from its int, high byte first, reversing
            // idFromString for ASCII ids.
            id_str = id_str + (char) (byte) ((child.id >> 24) & 0xFF);
            id_str = id_str + (char) (byte) ((child.id >> 16) & 0xFF);
            id_str = id_str + (char) (byte) ((child.id >> 8) & 0xFF);
            id_str = id_str + (char) (byte) (child.id & 0xFF);

            // The first child with a matching id decides the result; later siblings with the same
            // id are not searched, even when the deeper lookup returns null.
            if (id_str.equals(split[0])) {
                if (split.length == 1) {
                    return child;
                } else {
                    return child.findChild(split[1]);
                }
            }
        }
        return null;
    }
}
