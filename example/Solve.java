import sudoku.Sudoku;

// Solves the grid file given as argument and prints it, one row a line.
public class Solve {
    public static void main(String[] args) {
        for (int[] ligne : Sudoku.Simulate(args[0])) {
            StringBuilder sb = new StringBuilder();
            // Cells are appended without separators, so each row prints as nine digits.
            for (int valeur : ligne) sb.append(valeur);
            System.out.println(sb);
        }
    }
}
