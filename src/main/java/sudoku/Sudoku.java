/*
 * Solves a sudoku read from a text file with the Choco constraint solver. LireGrille parses the
 * file into a 9 by 9 grid where 0 marks an empty cell. Simulate gives each cell a variable, makes
 * every row, column and 3 by 3 block all-different, solves, and writes the found values back into
 * that grid.
 */
package sudoku;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.Solution;
import org.chocosolver.solver.variables.IntVar;

public class Sudoku {


    // Transform the grid of sudoku given in a text file to a 9 by 9 int grid
    public static int[][] LireGrille(String fileName) {
        // Java starts the array at all zeros, so cells left unread, including after a read error,
        // count as empty.
        int[][] ValeursSudoku = new int[9][9];
        int i=0, j=0,carac;
        try(FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader)){

            // Only the characters '0' to '9' are kept, other characters are skipped, and reading
            // stops once 81 digits fill the grid row by row.
            while(i<9 && (carac = bufferedReader.read()) != -1){
                if (carac>=48 && carac<58){
                    // Subtracting the code of '0' gives the digit, e.g. '7' (55) gives 7.
                    ValeursSudoku[i][j] = carac-48;
                    if (j==8){
                        i++;
                        j=0;
                    }else j++;
                }
            }
        } catch(FileNotFoundException ex) {
            System.out.println("Unable to open file '" + fileName + "'");
        } catch(IOException ex) {
            System.out.println("Error reading file '" + fileName + "'");
        }
        return ValeursSudoku;

    }

    public static int[][] Simulate(String Path){
        int[][] ValeursSudoku = LireGrille(Path);
        // NbZeros is the number of empty cells, and so the number of entries parsed back from the
        // solution string.
        int NbZeros=0, n= 9, taillecarre=3;
        Model mon_modele = new Model("Sudoku");
        IntVar[] vars = new IntVar[n*n];

        // extract the data grid in variable for chocosolver, while counting the zeros
        for(int i=0;i<n*n;i++){
            if (ValeursSudoku[i/n][i%n]!=0){
                String Ctemp = "C_";
                Ctemp+=i/n;
                Ctemp+="_"+i%n;
                // A given digit becomes a constant variable, so the solver cannot change it.
                vars[i]= mon_modele.intVar(Ctemp,ValeursSudoku[i/n][i%n]);
            }else NbZeros++;
        }

        // Create a variable with domain 1..9 for each empty cell
        for (int i=0; i<n; i++){
            for (int j=0; j<n ; j++) {
                if (vars[(i * n) + j] == null) {
                    // After this loop vars has no null slot, so every row, column and block array
                    // built below is full.
                    vars[(i * n) + j] = mon_modele.intVar("C_" + i + "_" + j, 1, taillecarre * taillecarre);
                }
            }
        }

        // Constrains row and columns
        for(int i=0 ; i<n ; i++){
            IntVar[] ligne= new IntVar[n];
            IntVar[] colonne= new IntVar[n];
            for(int j=0 ; j<n ; j++) {
                ligne[j]=vars[(i*n)+j];
                colonne[j]=vars[(j*n)+i];
            }
            mon_modele.allDifferent(colonne).post();
            mon_modele.allDifferent(ligne).post();
        }

        // Constrains squares
        for(int i=0 ; i<n ; i+= taillecarre) {
            for (int j = 0; j < n ; j+= taillecarre) {
                IntVar[] carre = new IntVar[taillecarre*taillecarre];
                for (int u = i; u < i+taillecarre; u++) {
                    for (int v = j; v < j+taillecarre; v++) {
                        // Example: for the block at i=3, j=6, cell (4,7) goes to carre[1*3+1]=4
                        // from vars[4*9+7]=43.
                        carre[(u-i)*taillecarre+(v-j)]=vars[(u*n)+v];
                    }
                }
                mon_modele.allDifferent(carre).post();
            }
        }

        // Solve the problem using chocosolver and format the results
        String Res=null;
        System.out.println(mon_modele.toString());
        mon_modele.getSolver().showShortStatistics();
        Solution solution = mon_modele.getSolver().findSolution();
        if (solution != null) {
            Res = solution.toString();
            System.out.println(Res);
        }
        if (Res != null) {
            for(int p=0; p<NbZeros;p++){

                // for each coordinate, extract the corresponding integers
                int FirstNb = Integer.parseInt(Character.toString(Res.charAt(12+ 9*p)));
                int SecondNb = Integer.parseInt(Character.toString(Res.charAt(14+ 9*p)));
                int ThirdNb = Integer.parseInt(Character.toString(Res.charAt(16+ 9*p)));

                ValeursSudoku[FirstNb][SecondNb]=ThirdNb;
            }
        }
        // With no solution, empty cells are still 0.
        return ValeursSudoku;
    }
}
