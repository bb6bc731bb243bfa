// Stand-in for the packer's class initialiser (np.*, not available): it does nothing.
package np.manager;

public class Protect {
    public static void classes8Init0(int index) {
    }
}
