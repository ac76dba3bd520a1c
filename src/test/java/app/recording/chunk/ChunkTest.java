/*
 * Tests the chunk tree: building nested chunks, their running sizes, their big-endian byte form,
 * the hex dump, lookup by dotted path, and the rule that a chunk holds either data or children but
 * not both.
 */
package app.recording.chunk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ChunkTest {

    @Test
    public void buildsSerialisesPrintsAndFindsByPath() {
        Chunk leaf = new Chunk("ABCD");
        leaf.setData(new byte[] {1, 2});
        Chunk inner = new Chunk("IJKL");
        inner.setData(new byte[] {9});
        Chunk group = new Chunk("EFGH", (byte) 0, 5);
        group.addChild(inner);
        Chunk root = new Chunk("ROOT", (byte) 1, 0x01020304);
        root.addChild(leaf);
        root.addChild(group);

        // A data chunk is 8 header bytes plus its data, and a chunk built with the three-argument
        // constructor has a 12-byte header: leaf 8+2=10, inner 8+1=9, group 12+9=21, root
        // 12+10+21=43.
        assertEquals(12 + 10 + 12 + 9, root.size);
        assertArrayEquals(new byte[] {0, 0, 0, 43, 'R', 'O', 'O', 'T', 1, 2, 3, 4,
                0, 0, 0, 10, 'A', 'B', 'C', 'D', 1, 2,
                0, 0, 0, 21, 'E', 'F', 'G', 'H', 0, 0, 0, 5,
                0, 0, 0, 9, 'I', 'J', 'K', 'L', 9}, root.toBytes());
        // Hex dump of leaf, eight bytes per line.
        assertEquals("0x00, 0x00, 0x00, 0x0A, 0x41, 0x42, 0x43, 0x44,\n0x01, 0x02\n", leaf.toString());
        assertSame(inner, root.findChild("EFGH.IJKL"));
        assertSame(leaf, root.findChild("ABCD"));
        // A path is followed from the root down, so IJKL is not found under ABCD, only under EFGH.
        assertNull(root.findChild("ABCD.IJKL"));
        assertNull(root.findChild("WXYZ"));
    }

    @Test
    public void refusesChildOnDataAndDataOnChildren() {
        Chunk withData = new Chunk("DATA");
        withData.setData(new byte[] {1});
        assertFalse(withData.addChild(new Chunk("KIDS")));
        // The refused child leaves the size at 8+1.
        assertEquals(9, withData.size);
        Chunk withChild = new Chunk("LIST");
        withChild.addChild(new Chunk("KIDS"));
        assertFalse(withChild.setData(new byte[] {1}));
        assertNull(withChild.data);
        // An empty child counts its 8 header bytes: 8+8.
        assertEquals(16, withChild.size);
    }
}
