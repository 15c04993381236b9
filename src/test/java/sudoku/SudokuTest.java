/*
 * Checks Sudoku.LireGrille and Sudoku.Simulate through files in a JUnit temporary folder: each
 * test writes text with ecrire, passes the path, and compares the 9x9 result with an array that
 * grille builds from an 81-digit string.
 */
package sudoku;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SudokuTest {

    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    private static final String GRILLE =
            "530070000600195000098000060800060003400803001700020006060000280000419005000080079";

    private static final int[][] SOLUTION = grille(
            "534678912672195348198342567859761423426853791713924856961537284287419635345286179");

    private String ecrire(String contenu) throws IOException {
        File fichier = dossier.newFile();
        Files.write(fichier.toPath(), contenu.getBytes("US-ASCII"));
        return fichier.getPath();
    }

    private static int[][] grille(String chiffres) {
        int[][] valeurs = new int[9][9];
        // Row-major: k = 10 gives row 1, column 1, and subtracting '0' turns '7' into 7.
        for (int k = 0; k < 81; k++) valeurs[k / 9][k % 9] = chiffres.charAt(k) - '0';
        return valeurs;
    }

    @Test
    public void simulateResoutLaGrilleEnGardantLesDonnees() throws IOException {
        assertArrayEquals(SOLUTION, Sudoku.Simulate(ecrire(GRILLE)));
    }

    @Test
    public void lireGrilleIgnoreLaMiseEnPageEtLesChiffresApres81() throws IOException {
        // A space follows each digit, and a bar and blank line follow every nine digits; the
        // trailing 123456789 makes 90 digits, yet only the first 81 are expected.
        String texte = "Grille :\n\n"
                + GRILLE.replaceAll("(.)", "$1 ").replaceAll("(.{18})", "$1|\n\n") + "123456789\n";
        assertArrayEquals(grille(GRILLE), Sudoku.LireGrille(ecrire(texte)));
    }

    @Test
    public void fichierAbsentDonneUneGrilleVide() {
        String absent = new File(dossier.getRoot(), "absent.txt").getPath();
        // A new int[9][9] is all zeros, so a missing file must give an all-zero grid.
        assertArrayEquals(new int[9][9], Sudoku.LireGrille(absent));
    }

    @Test
    public void grilleSansSolutionRevientTelleQueLue() throws IOException {
        // Two 5s now open the first row, so Simulate must return the grid unchanged.
        String impossible = "55" + GRILLE.substring(2);
        assertArrayEquals(grille(impossible), Sudoku.Simulate(ecrire(impossible)));
    }
}
